/*
 * Prices the item in the entity's main hand from the command's "price" argument. The value goes
 * into the stack's "price" tag, a bracket-free name is kept under "itemname", and the stack is
 * renamed to that name plus the formatted price. An empty hand gets only an error message. These
 * two tags are what the vending purchase reads from slot 8.
 */
package net.norvovex.kuronomy.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DefineSellPriceProcProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Comparing with the empty stack's item means an empty hand fails and takes the error
		// branch.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
			{
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				_ist.m_41784_().m_128347_("price", DoubleArgumentType.getDouble(arguments, "price"));
			}
			{
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				// an item priced before keeps the name it had then, not the one with the old price
				if (!_ist.m_41784_().m_128441_("itemname"))
					_ist.m_41784_().m_128359_("itemname", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41611_().getString().replace("]", ""));
			}
			{
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				// Runs on every call and pairs with the "]" removal above, so a bracketed display
				// name such as "[Stone]" is stored as "Stone".
				_ist.m_41784_().m_128359_("itemname", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("itemname").replace("[", ""));
			}
			{
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				// Price 1234.6 shows as "1,235", because the pattern groups thousands and prints
				// no decimals. The price sits between the yellow and reset colour codes before
				// "$)".
				_ist.m_41714_(Component.m_237113_(_ist.m_41784_().m_128461_("itemname") + " (" + "\u00A7e"
						+ new DecimalFormat("##,###").format(DoubleArgumentType.getDouble(arguments, "price")) + "\u00A7r$)"));
			}
			// Only a Player on the server side gets the message, while other living entities still
			// get the tags and name.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7aItem selling price defined. Insert into the vending machine to start selling."), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7cYou need an item in your hand!"), false);
		}
	}
}
