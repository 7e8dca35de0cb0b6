// Stand-in for the obfuscated game engine (org.andengine.*), which no registry serves: asset bitmap texture
package org.andengine.opengl.c.b;

public class a_2 extends org.andengine.opengl.c.a_2 {
	/** Reads the size from the PNG header of the asset; a missing or unreadable asset throws. */
	public a_2(org.andengine.opengl.c.e manager, android.content.res.AssetManager assets, String path, org.andengine.opengl.c.f options) throws java.io.IOException {
		final byte[] header = new byte[24];
		try (java.io.DataInputStream in = new java.io.DataInputStream(assets.open(path))) {
			in.readFully(header);
		}
		final java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(header);
		// Only PNG is read here; the engine's texture reads the size of any format Android
		// decodes.
		if (buffer.getLong(0) != 0x89504E470D0A1A0AL) throw new java.io.IOException("Not a PNG: " + path);
		width = buffer.getInt(16);
		height = buffer.getInt(20);
	}
}
