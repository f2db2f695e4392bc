/*
 * Client-side screen for an AtmMenu container that draws a textured panel, a set of text lines
 * chosen by boolean procedure calls on the viewing player, and three action buttons. The
 * constructor copies the world, block position and player from the menu. m_7856_ then builds the
 * buttons relative to the panel's corner fields. When a click passes
 * ReturnIsSuspendedNotProcedure, it both sends an AtmButtonMessage carrying the button's index and
 * the position to the server and runs the same handler locally. The buttons are also stored in the
 * guistate map that this class shares with AtmMenu.
 */
package net.norvovex.kuronomy.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.norvovex.kuronomy.KuronomyMod;
import net.norvovex.kuronomy.network.AtmButtonMessage;
import net.norvovex.kuronomy.procedures.DaytimeProcedure;
import net.norvovex.kuronomy.procedures.DebtcounterProcedure;
import net.norvovex.kuronomy.procedures.MoneyReturnProcedure;
import net.norvovex.kuronomy.procedures.NameReturnProcedure;
import net.norvovex.kuronomy.procedures.NighttimeProcedure;
import net.norvovex.kuronomy.procedures.NoDebtCounterProcedure;
import net.norvovex.kuronomy.procedures.ReturnIsSuspendedNotProcedure;
import net.norvovex.kuronomy.procedures.ReturnIsSuspendedProcedure;
import net.norvovex.kuronomy.procedures.ReturnatmdateProcedure;
import net.norvovex.kuronomy.procedures.SuspendReasonReturnProcedure;
import net.norvovex.kuronomy.world.inventory.AtmMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AtmScreen extends AbstractContainerScreen<AtmMenu> {
	/**
	 * This is the same map object as AtmMenu.guistate, so entries put here are also seen through
	 * the menu's field; being static, it is shared by every AtmScreen, and each m_7856_ call
	 * replaces the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = AtmMenu.guistate;
	private final Level world;
	/**
	 * The block position is copied from the menu and passed unchanged into every AtmButtonMessage
	 * and handleButtonAction call.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_withdraw;
	Button button_deposit;
	Button button_checks;

	public AtmScreen(AtmMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ passes these two fields to m_93133_ both as the drawn size and as the texture
		// size, so changing one value changes both.
		this.f_97726_ = 299;
		this.f_97727_ = 188;
	}

	private static final ResourceLocation texture = new ResourceLocation("kuronomy:textures/screens/atm.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before super, so its output lies under the panel and buttons; m_7025_ runs
		// last, so its output lies on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Setting the colour to 1,1,1,1 keeps a colour left over from earlier drawing from tinting
		// the texture; the state set by m_69478_ and m_69453_ is paired with m_69461_ after the
		// blit.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Positions are relative to the panel's corner. Each procedure guard is evaluated anew on
		// every call of this method, so the text follows the player's current state.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm.label_balance"), 14, 9, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm.label_welcome"), 14, 27, -12829636);
		if ((DebtcounterProcedure.execute(entity))) {
			this.f_96547_.m_92889_(poseStack,
					Component.m_237115_("gui.kuronomy.atm.label_you_are_currently_in_debt"), 14, 45, -10092544);
		}
		if ((ReturnIsSuspendedProcedure.execute(entity))) {
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm.label_reason"), 14, 153, -12829636);
		}
		// The Daytime and Nighttime labels share one spot (239, 9), and which key appears depends
		// only on which call returns true.
		if ((DaytimeProcedure.execute())) {
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm.label_pm"), 239, 9, -12829636);
		}
		if ((ReturnIsSuspendedProcedure.execute(entity))) {
			this.f_96547_.m_92889_(poseStack,
					Component.m_237115_("gui.kuronomy.atm.label_your_account_has_been_suspended"), 68, 72, -52429);
		}
		if ((NighttimeProcedure.execute())) {
			this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm.label_am"), 239, 9, -12829636);
		}
		if ((DebtcounterProcedure.execute(entity))) {
			// The balance text comes from MoneyReturnProcedure, and its colour depends on which
			// debt procedure returns true: the first value for DebtcounterProcedure, the second
			// for NoDebtCounterProcedure. If both return true it is drawn twice in place; if
			// neither does, no balance appears.
			this.f_96547_.m_92883_(poseStack, MoneyReturnProcedure.execute(entity), 59, 9, -6750208);
		}
		if ((NoDebtCounterProcedure.execute(entity))) {
			this.f_96547_.m_92883_(poseStack, MoneyReturnProcedure.execute(entity), 59, 9, -16738048);
		}
		// The date sits at x 257 on the same row 9 as the time label at 239, and the name sits at
		// 59,27 beside the welcome label at 14,27.
		this.f_96547_.m_92883_(poseStack, ReturnatmdateProcedure.execute(), 257, 9, -12829636);
		this.f_96547_.m_92883_(poseStack, NameReturnProcedure.execute(entity), 59, 27, -16737895);
		if ((ReturnIsSuspendedProcedure.execute(entity))) {
			// The suspend reason is drawn 9 below its label (153 to 162), and only under the same
			// ReturnIsSuspendedProcedure guard.
			this.f_96547_.m_92883_(poseStack, SuspendReasonReturnProcedure.execute(entity), 14, 162, -6724096);
		}
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This undoes the m_90926_(true) call made in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The buttons stack at x 14 with y 72, 99 and 126, each 27 below the last, which leaves 7
		// between buttons 20 high. The click repeats the ReturnIsSuspendedNotProcedure test
		// because the draw override below only skips drawing and does not by itself stop clicks.
		button_withdraw = new Button(this.f_97735_ + 14, this.f_97736_ + 72, 119, 20,
				Component.m_237115_("gui.kuronomy.atm.button_federballdigggggga"), e -> {
			if (ReturnIsSuspendedNotProcedure.execute(entity)) {
				// Index 0 marks this button; the same number and position go to the server and to
				// the local handleButtonAction, so both sides act on one index.
				KuronomyMod.PACKET_HANDLER.sendToServer(new AtmButtonMessage(0, x, y, z));
				AtmButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ReturnIsSuspendedNotProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		// The button is stored under a fixed key so holders of guistate can look it up; m_142416_
		// then registers it with the screen.
		guistate.put("button:button_withdraw", button_withdraw);
		this.m_142416_(button_withdraw);
		button_deposit = new Button(this.f_97735_ + 14, this.f_97736_ + 99, 119, 20,
				Component.m_237115_("gui.kuronomy.atm.button_federballdigggggga1"), e -> {
			if (ReturnIsSuspendedNotProcedure.execute(entity)) {
				// Index 1, with the same suspension guard and paired server and local calls as
				// above.
				KuronomyMod.PACKET_HANDLER.sendToServer(new AtmButtonMessage(1, x, y, z));
				AtmButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ReturnIsSuspendedNotProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_deposit", button_deposit);
		this.m_142416_(button_deposit);
		button_checks = new Button(this.f_97735_ + 14, this.f_97736_ + 126, 119, 20,
				Component.m_237115_("gui.kuronomy.atm.button_federballdigggggga2"), e -> {
			if (ReturnIsSuspendedNotProcedure.execute(entity)) {
				// Index 2 is the last index this screen sends.
				KuronomyMod.PACKET_HANDLER.sendToServer(new AtmButtonMessage(2, x, y, z));
				AtmButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int gx, int gy, float ticks) {
				if (ReturnIsSuspendedNotProcedure.execute(entity))
					super.m_6305_(ms, gx, gy, ticks);
			}
		};
		guistate.put("button:button_checks", button_checks);
		this.m_142416_(button_checks);
	}
}
