// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: update handler
package org.andengine.b.b;

public interface c {
	void a(float seconds);
}
