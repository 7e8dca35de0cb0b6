// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: scene-created callback
package org.andengine.ui;

public interface c {
	void a(org.andengine.c.c.e scene);
}
