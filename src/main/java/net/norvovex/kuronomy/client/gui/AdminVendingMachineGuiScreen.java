/*
 * Shows a 346 by 199 admin vending machine panel with one label, the string MoneyReturnProcedure
 * returns for the player, and ten buttons. The position, level and player all come from the
 * AdminVendingMachineGuiMenu passed in. guistate is that menu class's static map, so every open
 * screen of this type writes into the same map. Each click sends an
 * AdminVendingMachineGuiButtonMessage with the button's index and the x, y, z position to the
 * server, then calls handleButtonAction on this client with the same values. The button fields
 * stay null until m_7856_ runs, because that is the only place they are assigned.
 */
package net.norvovex.kuronomy.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.norvovex.kuronomy.KuronomyMod;
import net.norvovex.kuronomy.network.AdminVendingMachineGuiButtonMessage;
import net.norvovex.kuronomy.procedures.MoneyReturnProcedure;
import net.norvovex.kuronomy.world.inventory.AdminVendingMachineGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AdminVendingMachineGuiScreen extends AbstractContainerScreen<AdminVendingMachineGuiMenu> {
	/**
	 * This is a static reference to the menu's map, shared by all instances. Each run of m_7856_
	 * replaces its "button:" entries with the newly built buttons.
	 */
	private final static HashMap<String, Object> guistate = AdminVendingMachineGuiMenu.guistate;
	private final Level world;
	/**
	 * The position is copied from the menu once. Every button message carries these same unchanged
	 * values.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_buy;
	Button button_fd;
	Button button_payout;
	Button button_buy1;
	Button button_buy2;
	Button button_buy3;
	Button button_buy4;
	Button button_buy5;
	Button button_buy6;
	Button button_remove;

	public AdminVendingMachineGuiScreen(AdminVendingMachineGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size is set here. m_7286_ passes these two fields both as the drawn region and
		// as the texture size, so the texture is expected to be 346 by 199. Every button offset
		// fits inside this size: button_fd reaches 304 + 35 = 339 across and button_payout reaches
		// 169 + 20 = 189 down.
		this.f_97726_ = 346;
		this.f_97727_ = 199;
	}

	private static final ResourceLocation texture = new ResourceLocation("kuronomy:textures/screens/admin_vending_machine_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before the superclass pass and m_7025_ runs after it, all with the same
		// PoseStack.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The four-argument call with all values 1 comes first, then m_69478_ and m_69453_. The
		// texture is handed over at index 0 before m_93133_ uses it, and m_69461_ runs only after
		// that call.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		// The source rectangle starts at 0,0, and the same f_97726_ and f_97727_ pair is given
		// twice. The whole texture is therefore placed at the panel origin f_97735_, f_97736_
		// without any cropping offset.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here: m_6915_ is called on the player held by f_96541_, and the
		// method returns true without calling super. All other keys go to the superclass.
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
		// Label positions are given without the f_97735_ and f_97736_ offset that the buttons add
		// themselves. The two calls use different color values.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.label_vending_machine"), 127, 5, -12829636);
		// The procedure is called again on every pass through this method. The shown text
		// therefore follows the player's current state, and nothing is cached here.
		this.f_96547_.m_92883_(poseStack, MoneyReturnProcedure.execute(entity), 235, 5, -16738048);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This undoes the m_90926_(true) made in m_7856_. It reaches the same object through
		// Minecraft.m_91087_() instead of f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// This is paired with the m_90926_(false) in m_7379_, so the setting holds only while this
		// screen is open.
		this.f_96541_.f_91068_.m_90926_(true);
		// The seven buy buttons sit in one row at y 55, with a 25-wide button every 36 pixels
		// starting at x 60. For example, button_buy6 is at 60 + 6 × 36 = 276 and ends at 301.
		button_buy = new Button(this.f_97735_ + 60, this.f_97736_ + 55, 25, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_empty"), e -> {
			// The packet is sent first, then the same action runs locally. Both calls must use the
			// same index, or client and server would act on different buttons.
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(0, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Keys follow "button:" plus the field name. Renaming one would change the key that any
		// reader of guistate must use.
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
		// This button gets index 1 even though it is not in the buy row. Indices follow creation
		// order, not screen position.
		button_fd = new Button(this.f_97735_ + 304, this.f_97736_ + 31, 35, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_fd"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(1, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:button_fd", button_fd);
		this.m_142416_(button_fd);
		// button_payout gets index 2 and sits at the bottom right. It mirrors button_remove, with
		// the same y of 169 and width of 46.
		button_payout = new Button(this.f_97735_ + 289, this.f_97736_ + 169, 46, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_payo"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(2, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:button_payout", button_payout);
		this.m_142416_(button_payout);
		// The indices jump here. Because 1 and 2 went to button_fd and button_payout, the seven
		// buy buttons map left to right to indices 0, 3, 4, 5, 6, 7 and 8.
		button_buy1 = new Button(this.f_97735_ + 96, this.f_97736_ + 55, 25, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_empty1"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(3, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:button_buy1", button_buy1);
		this.m_142416_(button_buy1);
		button_buy2 = new Button(this.f_97735_ + 132, this.f_97736_ + 55, 25, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_empty2"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(4, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:button_buy2", button_buy2);
		this.m_142416_(button_buy2);
		button_buy3 = new Button(this.f_97735_ + 168, this.f_97736_ + 55, 25, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_empty3"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(5, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:button_buy3", button_buy3);
		this.m_142416_(button_buy3);
		button_buy4 = new Button(this.f_97735_ + 204, this.f_97736_ + 55, 25, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_empty4"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(6, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:button_buy4", button_buy4);
		this.m_142416_(button_buy4);
		button_buy5 = new Button(this.f_97735_ + 240, this.f_97736_ + 55, 25, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_empty5"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(7, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:button_buy5", button_buy5);
		this.m_142416_(button_buy5);
		button_buy6 = new Button(this.f_97735_ + 276, this.f_97736_ + 55, 25, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_empty6"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(8, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:button_buy6", button_buy6);
		this.m_142416_(button_buy6);
		// This is the last index, 9. The button sits at the bottom left, opposite button_payout.
		button_remove = new Button(this.f_97735_ + 36, this.f_97736_ + 169, 46, 20, Component.m_237115_("gui.kuronomy.admin_vending_machine_gui.button_remo"), e -> {
			KuronomyMod.PACKET_HANDLER.sendToServer(new AdminVendingMachineGuiButtonMessage(9, x, y, z));
			AdminVendingMachineGuiButtonMessage.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:button_remove", button_remove);
		this.m_142416_(button_remove);
	}
}
