// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: texture manager
package org.andengine.opengl.c;

public class e {
}
