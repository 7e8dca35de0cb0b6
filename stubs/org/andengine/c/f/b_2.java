// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: text
package org.andengine.c.f;

public class b_2 extends org.andengine.c.c_2 {
	private final org.andengine.opengl.a.a_2 font;
	private CharSequence text;
	public b_2(org.andengine.opengl.a.a_2 font, CharSequence text, c options, org.andengine.opengl.d.e vbom) { super(0, 0, 0, 0); this.font = font; this.text = text; }
	public void a(CharSequence text) { this.text = text; }
	/** Width of the longest line: about 0.6 of the font size a character. */
	@Override public float l() {
		int longest = 0;
		for (String line : text.toString().split("\n", -1)) longest = Math.max(longest, line.length());
		// An estimate; the engine measures each glyph's advance in the font.
		return longest * font.a() * 0.6f;
	}
	/** Height: 1.2 of the font size a line. */
	@Override public float n() { return text.toString().split("\n", -1).length * font.a() * 1.2f; }
	public void r() { }
}
