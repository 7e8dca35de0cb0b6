// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: scene touch listener
package org.andengine.c.c;

public interface c {
	boolean a_(org.andengine.input.a.a_2 event);
}
