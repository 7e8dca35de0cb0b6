/*
 * Shared bit mask of control flags, read and changed only through synchronized static methods.
 */
package com.ralralix.game;

final class ControlFlags {
	private static volatile int flags;

	static synchronized void addFlags(final int pFlags) {
		flags |= pFlags;
	}

	static synchronized void removeFlags(final int pFlags) {
		flags &= ~pFlags;
	}

	/**
	 * Passes only if every requested bit is set: with flags 1, hasFlags(3) is false since bit 2 is
	 * clear, and hasFlags(0) is always true.
	 */
	static synchronized boolean hasFlags(final int pFlags) {
		return ((flags & pFlags) == pFlags);
	}
}
