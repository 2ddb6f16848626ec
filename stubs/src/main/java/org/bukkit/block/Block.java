// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.block;

public class Block {
	private BlockState state = new BlockState();

	public BlockState getState() {
		return state;
	}

	public void setState(BlockState state) {
		this.state = state;
	}
}
