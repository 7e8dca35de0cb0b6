// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: font manager
package org.andengine.opengl.a;

public class c {
}
