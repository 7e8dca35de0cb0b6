// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: text options
package org.andengine.c.f;

public class c {
	public c(org.andengine.e.a.a.a_2 align) { }
}
