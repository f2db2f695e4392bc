// Stand-in for Brigadier (not served by any registry we reach): only what Kuronomy and its host call.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class DoubleArgumentType implements ArgumentType<Double> {
	private final double min;

	private DoubleArgumentType(double min) {
		this.min = min;
	}

	public static DoubleArgumentType doubleArg() {
		return new DoubleArgumentType(-Double.MAX_VALUE);
	}

	/**
	 * Only a lower bound is kept; Brigadier's doubleArg(min) also sets an upper bound of
	 * Double.MAX_VALUE, which its parse checks.
	 */
	public static DoubleArgumentType doubleArg(double min) {
		return new DoubleArgumentType(min);
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	@Override
	public Double parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		double value = reader.readDouble();
		if (value < min) {
			reader.setCursor(start);
			throw new SimpleCommandExceptionType(new LiteralMessage("Double must not be less than " + min + ", found " + value)).createWithContext(reader);
		}
		return value;
	}
}
