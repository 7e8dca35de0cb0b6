// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: vertex buffer manager
package org.andengine.opengl.d;

public class e {
}
