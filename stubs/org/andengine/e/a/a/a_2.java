// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: horizontal alignment
package org.andengine.e.a.a;

public enum a_2 { LEFT, CENTER, RIGHT }
