package com.ralralix.util;

/** Listener for player assignments and index changes. */
public interface PlayerUpdateListener {
	
	/**
	 * This is called when a Player is assigned to a slot.
	 * @param teamIndex The team index.
	 * @param slot The index in the grid.
	 * @param player the Player selected
	 */
	public void onPlayerAssigned(int teamIndex, int slot, Player player);
	
	/**
	 * This is called when the index in focus changes.
	 * @param position The new position in focus.
	 */
	public void onIndexChanged(int position);
}
