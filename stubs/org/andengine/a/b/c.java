// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: music manager
package org.andengine.a.b;

public class c {
}
