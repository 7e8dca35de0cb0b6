// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: touch area
package org.andengine.c.c;

public interface d {
	boolean a(org.andengine.input.a.a_2 event);
}
