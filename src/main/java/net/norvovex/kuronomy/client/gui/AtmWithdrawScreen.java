/*
 * Client-side screen for an AtmWithdrawMenu that draws a 237 by 176 textured panel and the
 * player's balance. It also lays out eleven buttons in a three-column grid, plus a twelfth,
 * button_back, at the lower right. Each click sends an AtmWithdrawButtonMessage with that button's
 * index (0 to 11) and the block position to the server, then calls handleButtonAction locally with
 * the same values. Unlike AtmScreen, no procedure check guards these clicks or hides these
 * buttons. m_7856_ places the buttons relative to the panel's corner fields and stores each one in
 * the guistate map shared with AtmWithdrawMenu.
 */
package net.norvovex.kuronomy.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.norvovex.kuronomy.KuronomyMod;
import net.norvovex.kuronomy.network.AtmWithdrawButtonMessage;
import net.norvovex.kuronomy.procedures.DebtcounterProcedure;
import net.norvovex.kuronomy.procedures.MoneyReturnProcedure;
import net.norvovex.kuronomy.procedures.NoDebtCounterProcedure;
import net.norvovex.kuronomy.world.inventory.AtmWithdrawMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AtmWithdrawScreen extends AbstractContainerScreen<AtmWithdrawMenu> {
	/**
	 * This is the same object as AtmWithdrawMenu.guistate; it is static, so every instance shares
	 * it, and reopening the screen overwrites the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = AtmWithdrawMenu.guistate;
	private final Level world;
	/**
	 * The block position is taken from the menu and passed unchanged into each message and local
	 * handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * The guistate keys follow these field names (button:button_1 and so on), not the label keys
	 * the buttons display, which use a separate button_50000, button_500001… series.
	 */
	Button button_1;
	Button button_5;
	Button button_10;
	Button button_50;
	Button button_100;
	Button button_500;
	Button button_1000;
	Button button_5000;
	Button button_10000;
	Button button_50000;
	Button button_100000;
	Button button_back;

	public AtmWithdrawScreen(AtmWithdrawMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ uses these fields as both the drawn size and the texture size in its m_93133_
		// call.
		this.f_97726_ = 237;
		this.f_97727_ = 176;
	}

	private static final ResourceLocation texture = new ResourceLocation("kuronomy:textures/screens/atm_withdraw.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order matters: m_7333_ goes under the panel, super draws the panel and buttons, and
		// m_7025_ draws last, on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The neutral 1,1,1,1 colour keeps earlier tint from affecting the texture, and m_69461_
		// closes the state opened by m_69478_ before the blit.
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
		// Both labels sit on row 12, at x 10 and 73, and the balance value follows the second one
		// at x 100.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm_withdraw.label_withdraw"), 10, 12,
				-12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm_withdraw.label_bal"), 73, 12,
				-12829636);
		// The balance colour is picked by whichever debt procedure returns true. If both do, the
		// text is drawn twice in place; if neither does, no balance is shown. Both guards are
		// re-evaluated on every call.
		if ((DebtcounterProcedure.execute(entity))) {
			this.f_96547_.m_92883_(poseStack, MoneyReturnProcedure.execute(entity), 100, 12, -6750208);
		}
		if ((NoDebtCounterProcedure.execute(entity))) {
			this.f_96547_.m_92883_(poseStack, MoneyReturnProcedure.execute(entity), 100, 12, -16738048);
		}
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This reverses the m_90926_(true) call made at the start of m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The first column is at x 10, with rows at y 30, 57, 84, 111 and 138 (27 apart, leaving 7
		// between buttons 20 high), and holds indices 0 to 4. The second column, at x 73, holds 5
		// to 9 on the same rows. The third, at x 136, holds only index 10 on row 30. Columns are
		// 63 apart, leaving 12 between buttons 51 wide.
		button_1 = new Button(this.f_97735_ + 10, this.f_97736_ + 30, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_50000"), e -> {
			// The message goes to the server first, then the same index and position run through
			// the local handler; the two must use matching index numbers.
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(0, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Each button is stored under its field-derived key before m_142416_ registers it with the
		// screen.
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_5 = new Button(this.f_97735_ + 10, this.f_97736_ + 57, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_500001"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(1, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_10 = new Button(this.f_97735_ + 10, this.f_97736_ + 84, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_500002"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(2, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_10", button_10);
		this.m_142416_(button_10);
		button_50 = new Button(this.f_97735_ + 10, this.f_97736_ + 111, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_500003"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(3, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_50", button_50);
		this.m_142416_(button_50);
		button_100 = new Button(this.f_97735_ + 10, this.f_97736_ + 138, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_500004"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(4, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:button_100", button_100);
		this.m_142416_(button_100);
		// The second column starts here, at x 73 = 10 + 63, returning to row 30 with index 5.
		button_500 = new Button(this.f_97735_ + 73, this.f_97736_ + 30, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_500005"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(5, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:button_500", button_500);
		this.m_142416_(button_500);
		button_1000 = new Button(this.f_97735_ + 73, this.f_97736_ + 57, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_500006"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(6, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:button_1000", button_1000);
		this.m_142416_(button_1000);
		button_5000 = new Button(this.f_97735_ + 73, this.f_97736_ + 84, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_500007"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(7, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:button_5000", button_5000);
		this.m_142416_(button_5000);
		button_10000 = new Button(this.f_97735_ + 73, this.f_97736_ + 111, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_500008"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(8, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:button_10000", button_10000);
		this.m_142416_(button_10000);
		button_50000 = new Button(this.f_97735_ + 73, this.f_97736_ + 138, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_500009"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(9, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:button_50000", button_50000);
		this.m_142416_(button_50000);
		// This is the only button in the third column, at x 136 = 73 + 63, row 30, index 10.
		button_100000 = new Button(this.f_97735_ + 136, this.f_97736_ + 30, 51, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_5000010"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(10, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 10, x, y, z);
		});
		guistate.put("button:button_100000", button_100000);
		this.m_142416_(button_100000);
		// At 199,147 and 30 wide by 20 high, the button ends at x 229 and y 167, so it stays
		// inside the 237 by 176 panel.
		button_back = new Button(this.f_97735_ + 199, this.f_97736_ + 147, 30, 20,
				Component.m_237115_("gui.kuronomy.atm_withdraw.button_empty"), e -> {
			// Index 11 is the highest index this screen sends.
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmWithdrawButtonMessage(11, x, y, z));
			AtmWithdrawButtonMessage.handleButtonAction(entity, 11, x, y, z);
		});
		guistate.put("button:button_back", button_back);
		// Registration order matches creation order, so button_back is the last widget added.
		this.m_142416_(button_back);
	}
}
