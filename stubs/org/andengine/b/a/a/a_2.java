// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: HUD, a scene shown over the game (in screen coordinates)
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.e {
}
