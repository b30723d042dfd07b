// Stand-in for Bukkit's Block.
package org.bukkit.block;

public class Block {
	/**
	 * Keeps only coordinates; Bukkit's Block also has world and type.
	 */
	private final String position;

	public Block(int x, int y, int z) {
		position = x + " " + y + " " + z;
	}

	@Override
	public String toString() {
		return position;
	}
}
