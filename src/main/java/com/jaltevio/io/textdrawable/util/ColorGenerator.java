package com.jaltevio.io.textdrawable.util;

/**
 * Picks a colour from a fixed list by a key's hash, so the same key always gets the same colour.
 */
public class ColorGenerator {
	/**
	 * Thirteen material design 500 shades.
	 */
	public static final ColorGenerator MATERIAL = new ColorGenerator(
		0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4,
		0xFF009688, 0xFF4CAF50, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF607D8B);

	private final int[] colors;

	private ColorGenerator(int... colors) {
		this.colors = colors;
	}

	public int getColor(Object key) {
		// The mask clears the sign bit, so a negative hash still gives an index from 0 to 12 for
		// MATERIAL.
		return colors[(key.hashCode() & 0x7fffffff) % colors.length];
	}
}
