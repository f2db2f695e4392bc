/*
 * Shows a 303 by 190 check-management panel with five labels, the player's balance text and four
 * buttons. The position and player come from the AtmChecksMenu, and each button is also stored in
 * that menu's static guistate map. A click sends an AtmChecksButtonMessage with index 0 to 3 and
 * the x, y, z position to the server, then runs AtmChecksButtonMessage.handleButtonAction locally
 * with the same values. DebtcounterProcedure and NoDebtCounterProcedure decide which color value,
 * if any, is used for the balance.
 */
package net.norvovex.kuronomy.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.norvovex.kuronomy.KuronomyMod;
import net.norvovex.kuronomy.network.AtmChecksButtonMessage;
import net.norvovex.kuronomy.procedures.DebtcounterProcedure;
import net.norvovex.kuronomy.procedures.MoneyReturnProcedure;
import net.norvovex.kuronomy.procedures.NoDebtCounterProcedure;
import net.norvovex.kuronomy.world.inventory.AtmChecksMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AtmChecksScreen extends AbstractContainerScreen<AtmChecksMenu> {
	/**
	 * This is the menu class's static map, shared across every instance of this screen. m_7856_
	 * refreshes its four "button:" entries on each run.
	 */
	private final static HashMap<String, Object> guistate = AtmChecksMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_redeem;
	Button button_print;
	Button button_verify;
	Button button_back;

	public AtmChecksScreen(AtmChecksMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// All button offsets stay inside this size. For example, button_back ends at 258 + 30 =
		// 288 across and 154 + 20 = 174 down.
		this.f_97726_ = 303;
		this.f_97727_ = 190;
	}

	private static final ResourceLocation texture = new ResourceLocation("kuronomy:textures/screens/atm_checks.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the player and returns true, so the superclass never sees
		// it. Any other key is passed to super.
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
		// The three section labels at y 37 sit above the three action buttons at y 52, each near
		// its own column.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm_checks.label_check_management"), 11, 10, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm_checks.label_balance"), 144, 10, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm_checks.label_redeem_check"), 11, 37, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm_checks.label_print_empty_check"), 102, 37, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.atm_checks.label_validate_check"), 220, 37, -12829636);
		// The two checks are separate ifs, not if and else. Whether the balance appears at all,
		// and in which of the two color values, depends only on what the two procedures return for
		// the player.
		if (DebtcounterProcedure.execute(entity)) {
			this.f_96547_.m_92883_(poseStack, MoneyReturnProcedure.execute(entity), 191, 10, -6750208);
		}
		if (NoDebtCounterProcedure.execute(entity)) {
			// This uses the same spot, 191,10, as the branch above, beside the balance label at
			// 144,10. Only the color value differs.
			this.f_96547_.m_92883_(poseStack, MoneyReturnProcedure.execute(entity), 191, 10, -16738048);
		}
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This reverses the m_90926_(true) set when the screen is built in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Index 0 sends the packet and then runs the same action locally. Keep the two numbers
		// equal whenever buttons are reordered.
		button_redeem = new Button(this.f_97735_ + 38, this.f_97736_ + 52, 40, 20, Component.m_237115_("gui.kuronomy.atm_checks.button_red"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmChecksButtonMessage(0, x, y, z));
			AtmChecksButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:button_redeem", button_redeem);
		this.m_142416_(button_redeem);
		// This button is 51 wide, while the others are 40 or 30. It has index 1.
		button_print = new Button(this.f_97735_ + 102, this.f_97736_ + 52, 51, 20, Component.m_237115_("gui.kuronomy.atm_checks.button_print"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmChecksButtonMessage(1, x, y, z));
			AtmChecksButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_print", button_print);
		this.m_142416_(button_print);
		// This is index 2, at the right column, x 251.
		button_verify = new Button(this.f_97735_ + 251, this.f_97736_ + 52, 40, 20, Component.m_237115_("gui.kuronomy.atm_checks.button_con"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmChecksButtonMessage(2, x, y, z));
			AtmChecksButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_verify", button_verify);
		this.m_142416_(button_verify);
		// This is index 3, in the bottom right corner of the panel.
		button_back = new Button(this.f_97735_ + 258, this.f_97736_ + 154, 30, 20, Component.m_237115_("gui.kuronomy.atm_checks.button_empty"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AtmChecksButtonMessage(3, x, y, z));
			AtmChecksButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
