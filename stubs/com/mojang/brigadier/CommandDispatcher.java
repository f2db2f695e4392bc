// Stand-in for Brigadier (not served by any registry we reach): only what Kuronomy and its host call.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

	/** Registers a command; registering the same literal again merges its children into the first. */
	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		return root.addChild(command.build());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new LinkedHashMap<>();
		CommandNode<S> node = root;
		while (reader.canRead()) {
			if (node != root) {
				if (reader.peek() != ' ')
					throw error("Incorrect argument for command", reader);
				reader.skip();
			}
			int start = reader.getCursor();
			CommandSyntaxException failure = null;
			CommandNode<S> next = null;
			// Literals (nodes without a type) are tried before arguments, as the more specific match.
			List<CommandNode<S>> children = new ArrayList<>(node.getChildren());
			children.sort(Comparator.comparing(child -> child.getType() != null));
			for (CommandNode<S> child : children) {
				if (!child.canUse(source))
					continue;
				reader.setCursor(start);
				if (child.getType() == null) {
					int end = start + child.getName().length();
					if (!input.startsWith(child.getName(), start) || end < input.length() && input.charAt(end) != ' ')
						continue;
					reader.setCursor(end);
				} else {
					try {
						Object value = child.getType().parse(reader);
						if (reader.canRead() && reader.peek() != ' ')
							throw error("Expected whitespace to end one argument, but found trailing data", reader);
						arguments.put(child.getName(), value);
					} catch (CommandSyntaxException e) {
						failure = e;
						continue;
					}
				}
				// This stub commits to the first child that parses and never backtracks. Brigadier
				// instead parses each matching child's subtree and keeps the best result, so input
				// that fails deeper under one child can still succeed under another.
				next = child;
				break;
			}
			if (next == null) {
				reader.setCursor(start);
				if (failure != null)
					throw failure;
				throw error(node == root ? "Unknown command" : "Incorrect argument for command", reader);
			}
			node = next;
		}
		if (node.getCommand() == null)
			throw error("Unknown or incomplete command", reader);
		return node.getCommand().run(new CommandContext<>(source, input, arguments));
	}

	private static CommandSyntaxException error(String message, StringReader reader) {
		return new CommandSyntaxException(new LiteralMessage(message), reader.getString(), reader.getCursor());
	}
}
