// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: sound manager
package org.andengine.a.c;

public class c {
}
