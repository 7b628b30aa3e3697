/*
 * Builds and holds the client's table of interface components: the static components array is
 * indexed by id, and most static builders fill a slot with a new InterfaceComponent, directly or
 * through create, createMain, addTallContainer, addBlankContainer or addEmptyContainer. Each of
 * those paths records the id through registerId, and the builder then sets type, action, size,
 * sprites, text and requirement rules. Composite builders, such as the spell, infusion and hover
 * builders, also build a container at a derived id. They call allocateChildren on that container
 * before placing children with setChild, because placement writes into arrays that
 * allocateChildren creates. Instances resolve their models through one shared model cache and can
 * swap inventory slots.
 */
package com.solvonex.client;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each instance is one component, stored in components at the id kept in id. The static builders
 * create or overwrite entries, and toString gives each field a label.
 */
public class InterfaceComponent {

	public String hoverText;
	public boolean deletesTargetSlot;
	public boolean V;
	public DrawableSprite enabledHoverSprite;
	public DrawableSprite disabledHoverSprite;
	public String enabledMessage;
	public int l;
	/**
	 * Archive that addRunelessSpell and addArchiveSprites pass as the loader to getArchiveSprite;
	 * it must be assigned before either runs.
	 */
	public static Archive mediaArchive;
	public int[] childY;
	public BitmapFont font;
	public boolean interfaceShown;
	public int scrollPosition;
	public int[] childX;
	/**
	 * Shared by every instance and keyed by (mediaType << 16) + modelId; getModel fills it, and
	 * clearModelCache empties it.
	 */
	private static final NodeCache modelCache = new NodeCache(30);
	public boolean filled;
	public int h;
	/**
	 * Starts at -1. Many builders set 52, -1, 0 or a hover container id; the composite builders
	 * use the container id to tie a button to its hover box.
	 */
	public int hoverType = -1;
	public String selectedActionName;
	public static boolean j = false;
	public DrawableSprite disabledSprite;
	public boolean K;
	public boolean drawsTransparent;
	public int disabledColor;
	public int modelRotationY;
	public boolean newScroller;
	/**
	 * Most builders set this to the component's own id, while some use a fixed parent such as
	 * 1151, 5608, 22500, 5292 or 17011.
	 */
	public int parentId;
	/**
	 * Ids registered by registerId. The list only grows, and contains scans it in full, so each
	 * registration costs time in proportion to the ids already recorded.
	 */
	public static ArrayList<Integer> registeredIds = new ArrayList<>();
	public int yOffset;
	public int enabledAnimation;
	public DrawableSprite[] sprites;
	public String[] actions;
	public int height;
	public int scrollMax;
	/**
	 * Stored as a byte, so builders that cast an int parameter wrap values above 127, as traced in
	 * addOpacityBox.
	 */
	public byte opacity;
	public boolean usableItemInterface;
	public DrawableSprite enabledSprite;
	public int while_;
	public boolean inventoryHover;
	public String message;
	public int id;
	public int[] children;
	private static final int[] SPRITE_IDS = { 9846, 9742, 9827, 9841, 9851, 9745, 9785, 9805, 9810, 9815, 9820, 9860,
			9835, 9845, 9850, 9855, 9864, 9851 };
	/**
	 * Set to 1 by registerId when id 17228 is registered and never written anywhere else in this
	 * class.
	 */
	public static int volatile_;
	public int enabledColor;
	public String popupText;
	public int disabledMediaId;
	/**
	 * Used by addTextWithDefaultFonts and passed by addInfuseButton and addTransformButton to
	 * addItemAmountText; it must hold the font index requested before those builders run.
	 */
	public static BitmapFont[] defaultFonts;
	public int strictfp_;
	public int width;
	/**
	 * One row per rule, aligned with valueCompareType and requiredValues. The rows built here take
	 * three shapes by their first value: 5 followed by a config id and 0, 4 followed by 3214, an
	 * item id and 0, and 1 or 2 followed by a skill id and 0.
	 */
	public int[][] valueIndexArray;
	public int package_;
	public int import_;
	public int type;
	public String tooltip;
	public int enabledMediaType;
	public int interface_;
	public int enabledMediaId;
	public boolean textShadow;
	public static final boolean else_ = false;
	public int spellUsableOn;
	public int inventorySpritePadX;
	public String spellName;
	/**
	 * Must be allocated before any builder runs; a component's id is its index here, so an id at
	 * or above the length throws ArrayIndexOutOfBoundsException.
	 */
	public static InterfaceComponent[] components;
	public int contentType;
	public int disabledMediaType;
	public int disabledAnimation = -1;
	public int actionType;
	public boolean short_;
	public int[] spritesY;
	public boolean mouseoverTriggered;
	/**
	 * Keyed by the long key that getArchiveSprite computes; it is not initialised here and must be
	 * assigned before getArchiveSprite first runs.
	 */
	public static NodeCache spriteCache;
	public boolean inventoryInterface;
	/**
	 * The slot builders store item id plus one here, with the count at the same index of
	 * inventoryStackSizes.
	 */
	public int[] inventoryItems;
	public int modelZoom;
	public int[] spritesX;
	public int xOffset;
	public int modelRotationX;
	public boolean centerText;
	public int[] requiredValues;
	public int super_;
	public int[] inventoryStackSizes;
	public int[] valueCompareType;
	public int inventorySpritePadY;

	/**
	 * The size comes from the width and height arguments rather than from a sprite, so a missing
	 * sprite does not stop the build. hoverType 52 and actionType 1 are fixed.
	 */
	public static void addHoverButton(int id, int spriteId, int hoverSpriteId, int width, int height, String tip) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 1;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;

		// With spriteId of -1 or lower, disabledSprite and enabledSprite stay null. The hover sprites are loaded
		// either way.
		if (spriteId > -1) {
			iface.disabledSprite = Sprite.getSprite(spriteId);
			iface.enabledSprite = Sprite.getSprite(spriteId);
		}

		iface.disabledHoverSprite = Sprite.getSprite(hoverSpriteId);
		iface.enabledHoverSprite = Sprite.getSprite(hoverSpriteId);
		iface.width = width;
		iface.height = height;
		iface.tooltip = tip;
	}

	/**
	 * With skip true nothing happens. Otherwise the whole model cache is emptied and a non-null
	 * newModel is stored under (5 << 16) + 0 = 327680. That is the key getModel computes for media
	 * type 5 and id 0, so getModel(5, 0) then returns this model from the cache before reaching
	 * its type 5 branch.
	 */
	public static void clearModelCache(boolean skip, Model newModel) {
		int modelId = 0;
		int modelType = 5;
		if (skip) {
			return;
		}
		modelCache.clear();
		if (newModel != null && modelType != 4) {
			modelCache.put(newModel, (modelType << 16) + modelId);
		}
	}

	/**
	 * Width comes from disabledSprite and height from enabledSprite, so a missing sprite throws NullPointerException
	 * here.
	 */
	public static void addSpriteSizedButton(int id, int spriteId, String tip, int hoverType, int actionType) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = actionType;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = hoverType;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = iface.disabledSprite.width;
		iface.height = iface.enabledSprite.height;
		iface.tooltip = tip;
		// Only this builder, addSizedButton and addFixedSizeButton set inventoryHover; every other
		// builder leaves it false.
		iface.inventoryHover = true;
	}

	/**
	 * components[index] must already exist. Any existing rules are replaced with a single one. valueCompareType,
	 * requiredValues and valueIndexArray stay index-aligned, one entry in each per rule.
	 */
	public static void setConfigRule(int index, int configId, int value) {
		InterfaceComponent iface = components[index];
		// Compare type 5 with a row of {5, configId, 0} is the rule shape used only here; the
		// other config rules in this class use compare type 1 with the same row.
		iface.valueCompareType = new int[] { 5 };
		iface.requiredValues = new int[] { value };
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
	}

	/**
	 * Writes the same fields with the same values as addFixedSizeButton, so the two builders give
	 * identical components for identical arguments.
	 */
	public static void addSizedButton(int id, int spriteId, String tip, int hoverType, int actionType, int width, int height) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = actionType;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = hoverType;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = width;
		iface.height = height;
		iface.tooltip = tip;
		iface.inventoryHover = true;
	}

	public static void addActionText(int id, String text, String[] actions, int color, boolean centered, boolean shadow,
			BitmapFont[] fonts, int fontIndex, int width) {
		// createMain gives 512 by 334; the width argument and the fixed height of 16 then replace
		// that size.
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 4;
		iface.actionType = 1;
		iface.width = width;
		iface.height = 16;
		iface.contentType = 0;
		iface.opacity = 31;
		iface.hoverType = -1;
		iface.centerText = centered;
		iface.textShadow = shadow;
		iface.font = fonts[fontIndex];
		iface.message = text;
		iface.enabledMessage = "";
		iface.enabledColor = color;
		iface.disabledColor = color;
		// The actions array is stored as given rather than copied, so later changes the caller
		// makes to it show through on this component.
		iface.actions = actions;
	}

	/**
	 * spriteIndex must be in range for Client.instance.getInterfaceSprites(). The size comes from that sprite, and
	 * disabledSprite is returned to the caller.
	 */
	public static DrawableSprite addClientSprite(int id, int spriteIndex) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 1;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;
		// Both sprite fields take the same element of the client's sprite array, so the disabled
		// and enabled looks are one sprite object.
		iface.disabledSprite = Client.instance.getInterfaceSprites()[spriteIndex];
		iface.enabledSprite = Client.instance.getInterfaceSprites()[spriteIndex];
		iface.width = iface.disabledSprite.width;
		iface.height = iface.disabledSprite.height;
		return iface.disabledSprite;
	}

	public static void addInfuseButton(int interfaceId, int boxId, int disabledSpriteId, int enabledSpriteId, int hoverSpriteId,
			InfusionRecipe infusion) {
		// Builds the Infuse button at interfaceId and its hover box at boxId, with the box's
		// children at boxId + 2 and boxId + 4 to boxId + 11. Every one of those slots is replaced.
		// boxId + 1 and boxId + 3 are not touched.
		InterfaceComponent iface = createMain(interfaceId);
		iface.id = interfaceId;
		iface.parentId = 1151;
		iface.type = 5;
		iface.actionType = 5;
		iface.contentType = 0;
		// hoverType holds boxId, which ties the button to the box built further down.
		iface.hoverType = boxId;

		DrawableSprite enabledSprite = Sprite.getSprite(enabledSpriteId);
		DrawableSprite disabledSprite = Sprite.getSprite(disabledSpriteId);
		DrawableSprite hoverSprite = Sprite.getSprite(hoverSpriteId);

		iface.disabledHoverSprite = hoverSprite;
		iface.enabledHoverSprite = hoverSprite;
		iface.disabledSprite = disabledSprite;
		iface.enabledSprite = enabledSprite;
		// The size comes from the enabled sprite, so a missing enabledSpriteId throws
		// NullPointerException here after the slot has already been replaced.
		iface.width = enabledSprite.width;
		iface.height = enabledSprite.height;

		// The name shown in the tooltip and title is that of the recipe's product, from getItem,
		// not that of its transformed item.
		String name = ItemDefinition.get(infusion.getItem()).getName();
		int firstItem = 12155;
		int firstAmount = 1;
		int secondItem = 18016;
		int secondAmount = infusion.getAmount();
		// infusion.getItems() must hold at least two entries, since indexes 0 and 1 supply the
		// third and fourth items.
		int thirdItem = infusion.getItems()[0];
		int thirdAmount = 1;
		int fourthItem = infusion.getItems()[1];
		int fourthAmount = 1;

		iface.tooltip = "Infuse @or1@" + name;
		iface.spellName = name;
		// valueCompareType, requiredValues and valueIndexArray are indexed together, one rule per index, so all three are
		// sized 5 here. Rows of the form {4, 3214, item, 0} are four long and the {1, 6, 0} row is
		// three long; each row's length must match its shape.
		iface.valueCompareType = new int[5];
		iface.requiredValues = new int[5];
		iface.valueCompareType[0] = 3;
		// Amounts are stored one below the shown count: firstAmount 1 stores 0, and the level from
		// infusion.getLevel() is stored minus one while the title shows it unchanged.
		iface.requiredValues[0] = firstAmount - 1;
		iface.valueCompareType[1] = 3;
		// Example: a recipe amount of 10 stores 9 here, while addItemAmountText below gets 10,
		// stores its own 9 and shows "%1/10".
		iface.requiredValues[1] = secondAmount - 1;
		iface.valueCompareType[2] = 3;
		iface.requiredValues[2] = thirdAmount - 1;
		iface.valueCompareType[3] = 3;
		iface.requiredValues[3] = fourthAmount - 1;
		iface.valueCompareType[4] = 3;
		iface.requiredValues[4] = infusion.getLevel() - 1;
		iface.valueIndexArray = new int[5][];
		iface.valueIndexArray[0] = new int[4];
		iface.valueIndexArray[0][0] = 4;
		iface.valueIndexArray[0][1] = 3214;
		iface.valueIndexArray[0][2] = firstItem;
		iface.valueIndexArray[0][3] = 0;
		iface.valueIndexArray[1] = new int[4];
		iface.valueIndexArray[1][0] = 4;
		iface.valueIndexArray[1][1] = 3214;
		iface.valueIndexArray[1][2] = secondItem;
		iface.valueIndexArray[1][3] = 0;
		iface.valueIndexArray[2] = new int[4];
		iface.valueIndexArray[2][0] = 4;
		iface.valueIndexArray[2][1] = 3214;
		iface.valueIndexArray[2][2] = thirdItem;
		iface.valueIndexArray[2][3] = 0;
		iface.valueIndexArray[3] = new int[4];
		iface.valueIndexArray[3][0] = 4;
		iface.valueIndexArray[3][1] = 3214;
		iface.valueIndexArray[3][2] = fourthItem;
		iface.valueIndexArray[3][3] = 0;
		iface.valueIndexArray[4] = new int[3];
		iface.valueIndexArray[4][0] = 1;
		iface.valueIndexArray[4][1] = 6;
		iface.valueIndexArray[4][2] = 0;
		// The box is rebuilt with addTallContainer, which gives 512 by 700, and only its hover
		// state is changed afterwards.
		InterfaceComponent infobox = addTallContainer(boxId);
		infobox.hoverType = -1;
		infobox.mouseoverTriggered = true;
		// Eleven slots, and indexes 0 to 10 are all filled below, so none is left at child id 0.
		allocateChildren(11, infobox);

		// 39990 and the description child 39991 are placed by id only; this method does not build
		// them.
		setChild(39990, 0, 0, 0, infobox);
		addTextWithDefaultFonts(boxId + 2, "Level " + infusion.getLevel() + ": " + name, 16750623, true, true, 52, 1);
		setChild(boxId + 2, 90, 4, 1, infobox);
		setChild(39991, 90, 19, 2, infobox);
		addItemAmountText(boxId + 4, firstAmount, firstItem, defaultFonts);
		// Each amount text sits 16 pixels right of its item slot and 33 pixels below it: the slot
		// at (4, 33) gets its amount at (20, 66), and the same offsets hold at x 49, 94 and 134.
		setChild(boxId + 4, 20, 66, 3, infobox);
		addItemSlot(boxId + 5, firstItem);
		setChild(boxId + 5, 4, 33, 4, infobox);
		addItemAmountText(boxId + 6, secondAmount, secondItem, defaultFonts);
		setChild(boxId + 6, 65, 66, 5, infobox);
		addItemSlot(boxId + 7, secondItem);
		setChild(boxId + 7, 49, 33, 6, infobox);
		addItemAmountText(boxId + 8, thirdAmount, thirdItem, defaultFonts);
		setChild(boxId + 8, 110, 66, 7, infobox);
		addItemSlot(boxId + 9, thirdItem);
		setChild(boxId + 9, 94, 33, 8, infobox);
		addItemAmountText(boxId + 10, fourthAmount, fourthItem, defaultFonts);
		setChild(boxId + 10, 150, 66, 9, infobox);
		addItemSlot(boxId + 11, fourthItem);
		setChild(boxId + 11, 134, 33, 10, infobox);
	}

	/**
	 * Records every id built by the factories. A second registration only prints a warning,
	 * because the caller has already replaced components[id]. clearComponent replaces slots without coming
	 * here, so those ids are never recorded.
	 */
	public static void registerId(int id) {
		if (registeredIds.contains(id)) {
			System.out.println("OVERWRITTEN ID:" + id);
		} else {
			registeredIds.add(id);
		}
		// This check runs on repeats too, so registering 17228 a second time still sets volatile_.
		if (id == 17228) {
			volatile_ = 1;
		}
	}

	/**
	 * Draws an item's model: disabledMediaType 1 with the item's model id makes getModel load it
	 * through Model.get, and the item's own zoom is copied.
	 */
	public static void addItemModel(int interfaceId, int parentId, int itemId) {
		InterfaceComponent iface = createMain(interfaceId);
		ItemDefinition itemDef = ItemDefinition.get(itemId);
		iface.parentId = parentId;
		iface.hoverType = -1;
		iface.disabledMediaType = 1;
		iface.disabledMediaId = itemDef.modelId;
		iface.parentId = parentId;
		iface.disabledAnimation = -1;
		// Only the disabled media pair is set. enabledMediaType stays 0, for which getModel has no
		// branch, so getAnimatedModel with active true returns null unless the cache already holds
		// key 0.
		iface.enabledAnimation = -1;
		iface.type = 6;
		iface.height = 28;
		// A fixed 28 by 28 replaces the 512 by 334 from createMain.
		iface.width = 28;
		iface.textShadow = false;
		iface.modelZoom = itemDef.modelZoom;
		iface.modelRotationY = 512;
		iface.modelRotationX = 1024;
	}

	/**
	 * Instance form of setChild, with the same bounds rule.
	 */
	public void placeChild(int index, int childId, int x, int y) {
		children[index] = childId;
		childX[index] = x;
		childY[index] = y;
	}

	/**
	 * Width is fixed when the component is built, from fonts[fontIndex].getTextWidth(text), so later
	 * changes to message do not resize it. enabledMessage gets the same text, whereas addActionText and addTooltipText
	 * leave enabledMessage empty.
	 */
	public static void addMeasuredText(int id, String text, String tip, int color, boolean centered, boolean shadow,
			BitmapFont[] fonts, int fontIndex) {
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 4;
		iface.actionType = 1;
		iface.height = 16;
		iface.contentType = 0;
		iface.import_ = 16777215;
		iface.opacity = 31;
		iface.hoverType = -1;
		iface.centerText = centered;
		iface.textShadow = shadow;
		iface.font = fonts[fontIndex];
		// The width is measured with the same font that is stored, so drawing and sizing agree for
		// the text given at build time.
		iface.width = fonts[fontIndex].getTextWidth(text);
		iface.message = text;
		iface.enabledMessage = text;
		// enabledColor is 0 while disabledColor takes the colour argument; the two addText
		// builders below also leave enabledColor at 0.
		iface.enabledColor = 0;
		iface.disabledColor = color;
		iface.tooltip = tip;
	}

	private Model getModel(int mediaType, int modelId) {
		// Example: media type 1 and model 100 give 65536 + 100 = 65636. Keys stay distinct across
		// media types only while modelId is between 0 and 65535.
		Model model = (Model) modelCache.get((mediaType << 16) + modelId);
		if (model != null) {
			return model;
		}
		// The media type picks the source: 1 loads by model id, 2 takes an NPC definition's head
		// model, 3 the local player's simple model, whose key still includes modelId, and 4 an
		// item's getStackModel(50). Type 5 and any other type yield null.
		if (mediaType == 1) {
			model = Model.get(modelId);
		}
		if (mediaType == 2) {
			model = NpcDefinition.get(modelId).getHeadModel();
		}
		if (mediaType == 3) {
			model = Client.localPlayer.getSimpleModel();
		}
		if (mediaType == 4) {
			model = ItemDefinition.get(modelId).getStackModel(50);
		}
		if (mediaType == 5) {
			model = null;
		}
		// Null results are never cached, so a missing model is looked up again on every call. A
		// type 3 model is cached like the others, so later calls return the same player model
		// while it stays in the cache.
		if (model != null) {
			modelCache.put(model, (mediaType << 16) + modelId);
		}
		return model;
	}

	/**
	 * No size is set, so the tooltip keeps 512 by 334 from createMain. The hover builders place
	 * these at a container's child index 0.
	 */
	public static void addTooltip(int id, String message) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 9;
		iface.message = message;
	}

	@Override
	public String toString() {
		// The labels do not always match field names: while_ prints as anInt208, import_ as
		// anInt216, interface_ as anInt246, actionType as atActionType and type as interfaceType.
		// Some fields, among them package_, super_ and strictfp_, are not printed at all.
		return new StringBuilder("RSInterface [popupString=").append(popupText).append(", inventoryhover=")
				.append(inventoryHover).append(", drawsTransparent=").append(drawsTransparent).append(", disabledSprite=").append(disabledSprite)
				.append(", anInt208=").append(while_).append(", sprites=").append(Arrays.toString(sprites))
				.append(", requiredValues=").append(Arrays.toString(requiredValues)).append(", contentType=").append(contentType)
				.append(", spritesX=").append(Arrays.toString(spritesX)).append(", anInt216=").append(import_)
				.append(", atActionType=").append(actionType).append(", spellName=").append(spellName)
				.append(", enabledColor=").append(enabledColor).append(", width=").append(width).append(", tooltip=")
				.append(tooltip).append(", selectedActionName=").append(selectedActionName).append(", centerText=").append(centerText)
				.append(", scrollPosition=").append(scrollPosition).append(", actions=").append(Arrays.toString(actions))
				.append(", valueIndexArray=").append(Arrays.toString(valueIndexArray)).append(", filled=").append(filled)
				.append(", enabledMessage=").append(enabledMessage).append(", hoverType=").append(hoverType).append(", invSpritePadX=")
				.append(inventorySpritePadX).append(", disabledColor=").append(disabledColor).append(", disabledMediaType=").append(disabledMediaType)
				.append(", disabledMediaID=").append(disabledMediaId).append(", deletesTargetSlot=").append(deletesTargetSlot)
				.append(", parentID=").append(parentId).append(", spellUsableOn=").append(spellUsableOn).append(", anInt239=")
				.append(l).append(", children=").append(Arrays.toString(children)).append(", childX=")
				.append(Arrays.toString(childX)).append(", usableItemInterface=").append(usableItemInterface)
				.append(", textDrawingAreas=").append(font).append(", invSpritePadY=").append(inventorySpritePadY)
				.append(", valueCompareType=").append(Arrays.toString(valueCompareType)).append(", anInt246=").append(interface_)
				.append(", spritesY=").append(Arrays.toString(spritesY)).append(", message=").append(message)
				.append(", isInventoryInterface=").append(inventoryInterface).append(", id=").append(id)
				.append(", invStackSizes=").append(Arrays.toString(inventoryStackSizes)).append(", inv=")
				.append(Arrays.toString(inventoryItems)).append(", opacity=").append(opacity).append(", enabledMediaType=")
				.append(enabledMediaType).append(", enabledMediaID=").append(enabledMediaId).append(", disabledAnimation=")
				.append(disabledAnimation).append(", enabledAnimation=").append(enabledAnimation).append(", aBoolean259=").append(short_)
				.append(", enabledSprite=").append(enabledSprite).append(", scrollMax=").append(scrollMax)
				.append(", interfaceType=").append(type).append(", xOffset=").append(xOffset).append(", aBoolean251=")
				.append(V).append(", yOffset=").append(yOffset).append(", isMouseoverTriggered=").append(mouseoverTriggered)
				.append(", height=").append(height).append(", textShadow=").append(textShadow).append(", modelZoom=")
				.append(modelZoom).append(", modelRotationY=").append(modelRotationY).append(", modelRotationX=").append(modelRotationX)
				.append(", childY=").append(Arrays.toString(childY)).append(", newScroller=").append(newScroller)
				.append(", disabledHover=").append(disabledHoverSprite).append(", enabledHover=").append(enabledHoverSprite).append(", hoverText=")
				.append(hoverText).append(", interfaceShown=").append(interfaceShown).append("]").toString();
	}

	/**
	 * Writes one line for each null slot in components to unused_interfaces.txt in the working
	 * directory, replacing the file's contents. A slot replaced by clearComponent is not null, so
	 * it is not listed even though it was never registered.
	 */
	public static void writeUnusedIds() {
		try (PrintWriter writer = new PrintWriter(new File("unused_interfaces.txt"))) {
			for (int index = 0; index < components.length; index++) {
				if (components[index] == null) {
					writer.println(index);
				}
			}
		} catch (IOException ioe) {
			// PrintWriter(File) reports a file that cannot be opened as FileNotFoundException, an
			// IOException, so it lands here and only its stack trace is printed.
			ioe.printStackTrace();
		}
	}

	/**
	 * A 180 by 168 model view with content type 328 and fixed zoom and rotation. Both animations
	 * are -1, and no media type or id is set.
	 */
	public static void addContentModel(int id) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 6;
		iface.actionType = 0;
		iface.contentType = 328;
		iface.width = 180;
		iface.height = 168;
		iface.opacity = 0;
		iface.hoverType = 0;
		iface.modelZoom = 560;
		iface.modelRotationY = 150;
		iface.modelRotationX = 0;
		iface.disabledAnimation = -1;
		iface.enabledAnimation = -1;
	}

	/**
	 * Same as create, sized from InterfaceArea.MAIN.
	 */
	public static InterfaceComponent createMain(int id) {
		return create(id, InterfaceArea.MAIN);
	}

	/**
	 * Active reads the enabledMediaType and enabledMediaId pair; inactive reads disabledMediaType and disabledMediaId. A frame of
	 * -1 means none. With both frames -1 and model.vertexNormals null, the cached instance itself is
	 * returned, so callers must not change it.
	 */
	public Model getAnimatedModel(int secondFrame, int firstFrame, boolean active) {
		Model model;
		if (active) {
			model = getModel(enabledMediaType, enabledMediaId);
		} else {
			model = getModel(disabledMediaType, disabledMediaId);
		}
		if (model == null) {
			return null;
		}
		if (firstFrame == -1 && secondFrame == -1 && model.vertexNormals == null) {
			return model;
		}
		// Every call that gets this far builds a new Model, so the result of this path is not the
		// cached instance. The flag passed is the AND of ObjectDefinition.isNull for both frames.
		Model newModel = new Model(true, ObjectDefinition.isNull(firstFrame) & ObjectDefinition.isNull(secondFrame), false,
				model);
		// groupLabels() runs once, before either frame is applied, and only when at least one frame is
		// set.
		if (firstFrame != -1 || secondFrame != -1) {
			newModel.groupLabels();
		}
		if (firstFrame != -1) {
			newModel.applyFrame(firstFrame);
		}
		if (secondFrame != -1) {
			newModel.applyFrame(secondFrame);
		}
		// Lighting runs on every model built on this path, including one that has no frames and
		// was copied only because vertexNormals was set.
		newModel.light(64, 768, -50, -10, -50, true);
		return newModel;
	}

	/**
	 * Builds a spell button at id, its hover box at id + 1 and the box's children at id + 2 to id
	 * + 7, replacing whatever those ids held. Amounts and level are passed one below the shown
	 * value: amount1 3 stores 3 in requiredValues and shows "%1/4" through addItemAmountText, and level 0 shows
	 * "Level 1".
	 */
	public static void addThreeRuneSpell(int id, int rune1, int rune2, int rune3, int amount1, int amount2, int amount3,
			int extraChild1, int extraChild2, int level, String name, String description, BitmapFont[] fonts, int spriteIndex,
			int usableOn, int atAction) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = 1151;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = 0;
		// hoverType id + 1 ties the button to the box built below at that id.
		iface.hoverType = id + 1;
		iface.spellUsableOn = usableOn;
		iface.selectedActionName = "Cast on";
		iface.width = 20;
		iface.height = 20;
		iface.tooltip = "Cast @gre@" + name;
		iface.spellName = name;
		// Four rules in order: the three rune counts and then the magic level, each with compare
		// type 3.
		iface.valueCompareType = new int[4];
		iface.requiredValues = new int[4];
		iface.valueCompareType[0] = 3;
		iface.requiredValues[0] = amount1;
		iface.valueCompareType[1] = 3;
		iface.requiredValues[1] = amount2;
		iface.valueCompareType[2] = 3;
		iface.requiredValues[2] = amount3;
		iface.valueCompareType[3] = 3;
		iface.requiredValues[3] = level;
		iface.valueIndexArray = new int[4][];
		iface.valueIndexArray[0] = new int[4];
		iface.valueIndexArray[0][0] = 4;
		iface.valueIndexArray[0][1] = 3214;
		iface.valueIndexArray[0][2] = rune1;
		iface.valueIndexArray[0][3] = 0;
		iface.valueIndexArray[1] = new int[4];
		iface.valueIndexArray[1][0] = 4;
		iface.valueIndexArray[1][1] = 3214;
		iface.valueIndexArray[1][2] = rune2;
		iface.valueIndexArray[1][3] = 0;
		iface.valueIndexArray[2] = new int[4];
		iface.valueIndexArray[2][0] = 4;
		iface.valueIndexArray[2][1] = 3214;
		iface.valueIndexArray[2][2] = rune3;
		iface.valueIndexArray[2][3] = 0;
		iface.valueIndexArray[3] = new int[3];
		iface.valueIndexArray[3][0] = 1;
		iface.valueIndexArray[3][1] = Skill.MAGIC;
		iface.valueIndexArray[3][2] = 0;
		// getSpriteByName turns "LUNARON" and spriteIndex 4 into the file name "lunaron 4.png", as
		// traced in getNamedSprite; the ON image is the enabled sprite and the OFF image the
		// disabled one.
		iface.enabledSprite = getSpriteByName(spriteIndex, "LUNARON");
		iface.disabledSprite = getSpriteByName(spriteIndex, "LUNAROFF");
		InterfaceComponent infoBox = createMain(id + 1);
		infoBox.hoverType = -1;
		infoBox.mouseoverTriggered = true;
		// Nine slots, indexes 0 to 8, are all filled below.
		allocateChildren(9, infoBox);
		addBackgroundSprite(id + 2, 1, "BOX");
		setChild(id + 2, 0, 0, 0, infoBox);
		addTextWithFonts(id + 3, "Level " + (level + 1) + ": " + name, 16750623, true, true, 52, 1, fonts);
		setChild(id + 3, 90, 4, 1, infoBox);
		addTextWithFonts(id + 4, description, 11495962, true, true, 52, 0, fonts);
		setChild(id + 4, 90, 21, 2, infoBox);
		// Indexes 3 to 5 hold 30016, extraChild1 and extraChild2 by id only; this method does not
		// build them.
		setChild(30016, 14, 48, 3, infoBox);
		setChild(extraChild1, 74, 48, 4, infoBox);
		setChild(extraChild2, 130, 48, 5, infoBox);
		// The amount texts sit at x 26, 87 and 142, at y 79, under the rune row at y 48.
		addItemAmountText(id + 5, amount1 + 1, rune1, fonts);
		setChild(id + 5, 26, 79, 6, infoBox);
		addItemAmountText(id + 6, amount2 + 1, rune2, fonts);
		setChild(id + 6, 87, 79, 7, infoBox);
		addItemAmountText(id + 7, amount3 + 1, rune3, fonts);
		setChild(id + 7, 142, 79, 8, infoBox);
	}

	/**
	 * Unlike addSpriteButton, this checks the disabled sprite: if it is missing, width and height
	 * stay 0 and no exception is thrown. The hover sprites are loaded either way.
	 */
	public static void addSpriteSizedHoverButton(int id, int spriteId, int hoverSpriteId, String tip) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 1;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.disabledHoverSprite = Sprite.getSprite(hoverSpriteId);
		iface.enabledHoverSprite = Sprite.getSprite(hoverSpriteId);
		if (iface.disabledSprite != null) {
			iface.width = iface.disabledSprite.width;
			iface.height = iface.disabledSprite.height;
		}
		iface.tooltip = tip;
	}

	/**
	 * The size comes from the sprite, so a missing spriteId throws NullPointerException. Both
	 * sprite fields share the one loaded object.
	 */
	public static void addContentButton(int id, int atAction, int contentType, int hoverType, int spriteId, String tip) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = contentType;
		iface.hoverType = hoverType;
		DrawableSprite sprite = Sprite.getSprite(spriteId);
		iface.disabledSprite = sprite;
		iface.enabledSprite = sprite;
		iface.width = sprite.width;
		iface.height = sprite.height;
		iface.tooltip = tip;
	}

	public static void addHoverPanelButton(int id, int atAction, int hoverId, int spriteId, int width, int height, String tip,
			int rowId, int rowSpriteId, String unusedText, int textId, String text, int textX, int textY) {
		// Builds a button at id, a 550 by 334 hover panel at hoverId, a row at rowId and a text at
		// textId. The button's TAB size is replaced by width and height, and only its
		// disabledSprite is set.
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = hoverId;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.width = width;
		iface.tooltip = tip;
		iface.height = height;
		// From here iface refers to the hover panel; the button is finished and is not changed
		// again.
		iface = create(hoverId, InterfaceArea.TAB);
		iface.parentId = hoverId;
		iface.id = hoverId;
		iface.type = 0;
		iface.actionType = 0;
		iface.width = 550;
		iface.height = 334;
		iface.mouseoverTriggered = true;
		iface.hoverType = -1;
		// The row and the text get a rule of value 0 on config 0. The text's parent is the button
		// id, and both of its messages are the same string.
		addConfigToggle(rowId, rowSpriteId, rowSpriteId, 0, 0);
		addConfigText(textId, id, text, text, 0, 0);
		allocateChildren(2, iface);
		setChild(rowId, 15, 60, 0, iface);
		setChild(textId, textX, textY, 1, iface);
	}

	public static void addCurseButton(int id, int requiredValue, int configId, int activeValue, int spriteIndex, String name,
			int hoverType) {
		// Builds two 34 by 34 components. At id is the clickable glow, whose rule compares a
		// config value with requiredValue using compare type 1. At id + 1 is the icon, whose rule
		// uses compare type 2 against the prayer skill.
		InterfaceComponent iface = addTallContainer(id);
		iface.id = id;
		iface.parentId = 22500;
		iface.type = 5;
		iface.actionType = 4;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = hoverType;
		// getNamedSprite keeps only the last path segment, so this loads "prayerglow 0.png", the
		// same file addPrayerButton asks for with "PRAYERGLOW".
		iface.disabledSprite = getNamedSprite(0, "Interfaces/CurseTab/PRAYERGLOW");
		iface.enabledSprite = null;
		iface.width = 34;
		iface.height = 34;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 1;
		iface.requiredValues[0] = requiredValue;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
		iface.tooltip = "Activate@lre@ " + name;
		// addTallContainer replaces id + 1, and its hoverType -1 is kept because this block does
		// not set one.
		iface = addTallContainer(id + 1);
		iface.id = id + 1;
		iface.parentId = 22500;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.disabledSprite = getNamedSprite(spriteIndex, "Interfaces/CurseTab/PRAYON");
		iface.enabledSprite = getNamedSprite(spriteIndex, "Interfaces/CurseTab/PRAYOFF");
		iface.width = 34;
		iface.height = 34;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 2;
		// The stored value is one above the argument: activeValue 9 stores 10.
		iface.requiredValues[0] = activeValue + 1;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 2;
		iface.valueIndexArray[0][1] = Skill.PRAYER;
		iface.valueIndexArray[0][2] = 0;
	}

	/**
	 * Sized 20 by 20 after the TAB size is replaced. No requirement rules are set, so
	 * valueCompareType stays null.
	 */
	public static void addRunelessSpell(int id, String name, String description, String archive, int index) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.id = id;
		iface.parentId = 1151;
		iface.type = 5;
		iface.actionType = 5;
		iface.contentType = 0;
		iface.hoverType = id + 1;
		iface.width = 20;
		iface.height = 20;
		iface.tooltip = "Cast @gre@" + name;
		iface.spellName = name;
		// The same sprite object serves as both enabled and disabled. If getArchiveSprite cannot
		// load it, both are null.
		iface.enabledSprite = getArchiveSprite(index, mediaArchive, archive);
		iface.disabledSprite = iface.enabledSprite;

		InterfaceComponent infoBox = createMain(id + 1);
		infoBox.hoverType = -1;
		infoBox.mouseoverTriggered = true;
		// Three children: the background at index 0, the name at 1 and the description at 2.
		allocateChildren(3, infoBox);
		addBackgroundSprite(id + 2, 0, "BOX");
		setChild(id + 2, 0, 0, 0, infoBox);
		addTextWithDefaultFonts(id + 3, name, 16750623, true, true, 52, 1);
		setChild(id + 3, 90, 4, 1, infoBox);
		addTextWithDefaultFonts(id + 4, description, 11495962, true, true, 52, 0);
		setChild(id + 4, 90, 19, 2, infoBox);
	}

	/**
	 * Example: amount 4 stores 3 in requiredValues and sets the message "%1/4". The %1 is left in
	 * the text as built here, and the rule row names the item id.
	 */
	public static void addItemAmountText(int id, int amount, int itemId, BitmapFont[] fonts) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = 1151;
		iface.type = 4;
		iface.actionType = 0;
		iface.contentType = 0;
		// Width 0 with centerText true; the text is centred on the position setChild gives it.
		iface.width = 0;
		iface.height = 14;
		iface.opacity = 0;
		iface.hoverType = -1;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 3;
		iface.requiredValues[0] = amount - 1;
		iface.valueIndexArray = new int[1][4];
		iface.valueIndexArray[0][0] = 4;
		iface.valueIndexArray[0][1] = 3214;
		iface.valueIndexArray[0][2] = itemId;
		iface.valueIndexArray[0][3] = 0;
		iface.centerText = true;
		iface.font = fonts[0];
		iface.textShadow = true;
		iface.message = "%1/" + amount;
		iface.enabledMessage = "";
		iface.disabledColor = 12582912;
		iface.enabledColor = 49152;
	}

	public static void addTabTooltipContainer(int id, String message) {
		// The container is sized from InterfaceArea.TAB. Its only child is a tooltip at id + 1,
		// sized from MAIN by addTooltip.
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.parentId = id;
		iface.type = 0;
		iface.mouseoverTriggered = true;
		iface.hoverType = -1;
		addTooltip(id + 1, message);
		iface.initChildren(1);
		iface.placeChild(0, id + 1, 0, 0);
	}

	public static void addNamedSpriteContainer(int id, int spriteIndex, String spriteName, int childId) {
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 0;
		iface.actionType = 0;
		iface.mouseoverTriggered = true;
		iface.hoverType = -1;
		// addNamedSprite gives the child a width and height of 0. The container keeps the 512 by
		// 334 it got from createMain.
		addNamedSprite(childId, spriteIndex, spriteName);
		allocateChildren(1, iface);
		setChild(childId, 0, 0, 0, iface);
	}

	/**
	 * No size is set, so the button keeps 512 by 334 from createMain. Both sprite fields come from
	 * the same name and index, as separate lookups.
	 */
	public static void addNamedContentButton(int id, int atAction, int contentType, int hoverType, int spriteIndex,
			String spriteName, String tip) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = contentType;
		iface.hoverType = hoverType;
		iface.disabledSprite = getNamedSprite(spriteIndex, spriteName);
		iface.enabledSprite = getNamedSprite(spriteIndex, spriteName);
		iface.tooltip = tip;
	}

	/**
	 * Same slot layout as addItemSlot: the item is stored as itemId + 1 with a count of 1.
	 */
	public static void addSingleItem(int id, int itemId, int unused1, int unused2) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.inventoryItems = new int[] { itemId + 1 };
		iface.width = 1;
		iface.height = 1;
		iface.inventoryStackSizes = new int[] { 1 };
		iface.type = 2;
		iface.spritesX = new int[1];
		iface.spritesY = new int[1];
	}

	public static void addSizedNamedContentButton(int id, String spriteName, int spriteIndex, int width, int height, String tip,
			int contentType, int hoverType, int atAction) {
		// Starts from addTallContainer, then replaces its 512 by 700 with width and height.
		InterfaceComponent iface = addTallContainer(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = contentType;
		iface.opacity = 0;
		iface.hoverType = hoverType;
		iface.disabledSprite = getNamedSprite(spriteIndex, spriteName);
		iface.enabledSprite = getNamedSprite(spriteIndex, spriteName);
		iface.width = width;
		iface.height = height;
		iface.tooltip = tip;
	}

	public static void addText(int id, String text, BitmapFont[] fonts, int fontIndex, int color, boolean centered,
			boolean shadow) {
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 4;
		iface.actionType = 0;
		iface.width = 0;
		// Height 11 and width 0. enabledColor is not set and stays 0.
		iface.height = 11;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = -1;
		iface.centerText = centered;
		iface.textShadow = shadow;
		iface.font = fonts[fontIndex];
		iface.message = text;
		iface.enabledMessage = "";
		iface.disabledColor = color;
	}

	/**
	 * Builds exactly what addItemHolder builds from the same arguments: a 50 by 50 container whose
	 * single child is an item slot at childId.
	 */
	public static void addItemContainer(int id, int unused, int itemId, int childId) {
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 0;
		iface.actionType = 0;
		addItemSlot(childId, itemId);
		iface.width = 50;
		iface.height = 50;
		iface.mouseoverTriggered = true;
		iface.hoverType = -1;
		allocateChildren(1, iface);
		setChild(childId, 0, 0, 0, iface);
	}

	/**
	 * Uses the same sprite id for both states. The returned disabled sprite can be null, and
	 * addSmallSpriteContainer reads its size.
	 */
	public static DrawableSprite addSmallSpriteButton(int id, int spriteId) {
		return addSmallTwoSpriteButton(id, spriteId, spriteId);
	}

	public static void addFixedSizeButton(int id, int spriteId, String tip, int hoverType, int atAction, int width, int height) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = hoverType;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = width;
		iface.height = height;
		iface.tooltip = tip;
		iface.inventoryHover = true;
	}

	/**
	 * Only sprites, ids and type 5 are set. The size stays 0 by 0, actionType stays 0 and
	 * hoverType stays -1.
	 */
	public static void addArchiveSprites(int id, int disabledIndex, int enabledIndex, String archive) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.disabledSprite = getArchiveSprite(disabledIndex, mediaArchive, archive);
		iface.enabledSprite = getArchiveSprite(enabledIndex, mediaArchive, archive);
		iface.parentId = id;
		iface.id = id;
		iface.type = 5;
	}

	public static void addOpacityBox(int id, int opacity, int color) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.disabledColor = color;
		iface.id = id;
		iface.parentId = id;
		iface.type = 11;
		iface.actionType = 0;
		iface.contentType = 0;
		// The cast keeps 0 to 127 as they are and wraps larger values: 200 is stored as -56 and
		// 256 as 0.
		iface.opacity = (byte) opacity;
	}

	/**
	 * Two-rune form of addThreeRuneSpell: three rules (two rune counts, then the magic level),
	 * with amounts and level passed one below the shown value in the same way.
	 */
	public static void addTwoRuneSpell(int id, int rune1, int rune2, int amount1, int amount2, int extraChild, int level,
			String name, String description, BitmapFont[] fonts, int spriteIndex, int usableOn, int atAction) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = 1151;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = 0;
		iface.hoverType = id + 1;
		iface.spellUsableOn = usableOn;
		iface.selectedActionName = "Cast On";
		iface.width = 20;
		iface.height = 20;
		iface.tooltip = "Cast @gre@" + name;
		iface.spellName = name;
		iface.valueCompareType = new int[3];
		iface.requiredValues = new int[3];
		iface.valueCompareType[0] = 3;
		iface.requiredValues[0] = amount1;
		iface.valueCompareType[1] = 3;
		iface.requiredValues[1] = amount2;
		iface.valueCompareType[2] = 3;
		iface.requiredValues[2] = level;
		iface.valueIndexArray = new int[3][];
		iface.valueIndexArray[0] = new int[4];
		iface.valueIndexArray[0][0] = 4;
		iface.valueIndexArray[0][1] = 3214;
		iface.valueIndexArray[0][2] = rune1;
		iface.valueIndexArray[0][3] = 0;
		iface.valueIndexArray[1] = new int[4];
		iface.valueIndexArray[1][0] = 4;
		iface.valueIndexArray[1][1] = 3214;
		iface.valueIndexArray[1][2] = rune2;
		iface.valueIndexArray[1][3] = 0;
		iface.valueIndexArray[2] = new int[3];
		iface.valueIndexArray[2][0] = 1;
		iface.valueIndexArray[2][1] = Skill.MAGIC;
		iface.valueIndexArray[2][2] = 0;
		iface.enabledSprite = getSpriteByName(spriteIndex, "LUNARON");
		iface.disabledSprite = getSpriteByName(spriteIndex, "LUNAROFF");
		InterfaceComponent infoBox = createMain(id + 1);
		infoBox.hoverType = -1;
		infoBox.mouseoverTriggered = true;
		// Seven slots: background, title and description at 0 to 2, the ids 30016 and extraChild
		// at 3 and 4, and the two amount texts at 5 and 6.
		allocateChildren(7, infoBox);
		addBackgroundSprite(id + 2, 0, "BOX");
		setChild(id + 2, 0, 0, 0, infoBox);
		addTextWithFonts(id + 3, "Level " + (level + 1) + ": " + name, 16750623, true, true, 52, 1, fonts);
		setChild(id + 3, 90, 4, 1, infoBox);
		addTextWithFonts(id + 4, description, 11495962, true, true, 52, 0, fonts);
		setChild(id + 4, 90, 19, 2, infoBox);
		setChild(30016, 33, 30, 3, infoBox);
		setChild(extraChild, 109, 30, 4, infoBox);
		addItemAmountText(id + 5, amount1 + 1, rune1, fonts);
		setChild(id + 5, 50, 66, 5, infoBox);
		addItemAmountText(id + 6, amount2 + 1, rune2, fonts);
		setChild(id + 6, 123, 66, 6, infoBox);
	}

	/**
	 * Instance form of allocateChildren, with the same reset of existing children.
	 */
	public void initChildren(int total) {
		children = new int[total];
		childX = new int[total];
		childY = new int[total];
	}

	/**
	 * The two sprites share spriteName and differ only by index: spriteName "TAB" with indexes 0
	 * and 1 loads "tab 0.png" and "tab 1.png".
	 */
	public static void addNamedConfigToggle(int id, int disabledIndex, int enabledIndex, String spriteName, int requiredValue,
			int configId) {
		InterfaceComponent iface = addTallContainer(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.width = 512;
		iface.height = 334;
		iface.opacity = 0;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 1;
		iface.requiredValues[0] = requiredValue;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
		iface.disabledSprite = getNamedSprite(disabledIndex, spriteName);
		iface.enabledSprite = getNamedSprite(enabledIndex, spriteName);
	}

	/**
	 * Same layout as addThreeRuneSpell, but the box uses sprite 2 and the description, rune row and amount row
	 * sit 13 pixels lower (y 34, 61 and 92 instead of 21, 48 and 79).
	 */
	public static void addThreeRuneSpellLowered(int id, int rune1, int rune2, int rune3, int amount1, int amount2, int amount3,
			int extraChild1, int extraChild2, int level, String name, String description, BitmapFont[] fonts,
			int spriteIndex, int usableOn, int atAction) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = 1151;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = 0;
		iface.hoverType = id + 1;
		iface.spellUsableOn = usableOn;
		iface.selectedActionName = "Cast on";
		iface.width = 20;
		iface.height = 20;
		iface.tooltip = "Cast @gre@" + name;
		iface.spellName = name;
		iface.valueCompareType = new int[4];
		iface.requiredValues = new int[4];
		iface.valueCompareType[0] = 3;
		iface.requiredValues[0] = amount1;
		iface.valueCompareType[1] = 3;
		iface.requiredValues[1] = amount2;
		iface.valueCompareType[2] = 3;
		iface.requiredValues[2] = amount3;
		iface.valueCompareType[3] = 3;
		iface.requiredValues[3] = level;
		iface.valueIndexArray = new int[4][];
		iface.valueIndexArray[0] = new int[4];
		iface.valueIndexArray[0][0] = 4;
		iface.valueIndexArray[0][1] = 3214;
		iface.valueIndexArray[0][2] = rune1;
		iface.valueIndexArray[0][3] = 0;
		iface.valueIndexArray[1] = new int[4];
		iface.valueIndexArray[1][0] = 4;
		iface.valueIndexArray[1][1] = 3214;
		iface.valueIndexArray[1][2] = rune2;
		iface.valueIndexArray[1][3] = 0;
		iface.valueIndexArray[2] = new int[4];
		iface.valueIndexArray[2][0] = 4;
		iface.valueIndexArray[2][1] = 3214;
		iface.valueIndexArray[2][2] = rune3;
		iface.valueIndexArray[2][3] = 0;
		iface.valueIndexArray[3] = new int[3];
		iface.valueIndexArray[3][0] = 1;
		iface.valueIndexArray[3][1] = Skill.MAGIC;
		iface.valueIndexArray[3][2] = 0;
		iface.enabledSprite = getSpriteByName(spriteIndex, "LUNARON");
		iface.disabledSprite = getSpriteByName(spriteIndex, "LUNAROFF");
		InterfaceComponent infoBox = createMain(id + 1);
		infoBox.mouseoverTriggered = true;
		infoBox.hoverType = -1;
		allocateChildren(9, infoBox);
		// Background "BOX" with index 2 loads "box 2.png", while the other spell builders ask for
		// index 0 or 1.
		addBackgroundSprite(id + 2, 2, "BOX");
		setChild(id + 2, 0, 0, 0, infoBox);
		addTextWithFonts(id + 3, "Level " + (level + 1) + ": " + name, 16750623, true, true, 52, 1, fonts);
		setChild(id + 3, 90, 4, 1, infoBox);
		addTextWithFonts(id + 4, description, 11495962, true, true, 52, 0, fonts);
		setChild(id + 4, 90, 34, 2, infoBox);
		setChild(30016, 14, 61, 3, infoBox);
		setChild(extraChild1, 74, 61, 4, infoBox);
		setChild(extraChild2, 130, 61, 5, infoBox);
		addItemAmountText(id + 5, amount1 + 1, rune1, fonts);
		setChild(id + 5, 26, 92, 6, infoBox);
		addItemAmountText(id + 6, amount2 + 1, rune2, fonts);
		setChild(id + 6, 87, 92, 7, infoBox);
		addItemAmountText(id + 7, amount3 + 1, rune3, fonts);
		setChild(id + 7, 142, 92, 8, infoBox);
	}

	/**
	 * When the sprite is missing, the method returns after setting ids and actions, leaving a
	 * component with no sprites and no tooltip, and with the InterfaceArea.TAB size.
	 */
	public static void addTabContentButton(int id, int spriteId, String tip, int contentType, int hoverType, int atAction) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = contentType;
		iface.opacity = 0;
		iface.hoverType = hoverType;
		DrawableSprite sprite = Sprite.getSprite(spriteId);
		// The component already sits in components with its id registered, so a missing sprite
		// still leaves it in place.
		if (sprite == null) {
			System.err.println("Could not load sprite " + spriteId);
			return;
		}
		iface.disabledSprite = sprite;
		iface.enabledSprite = sprite;
		iface.width = sprite.width;
		iface.height = sprite.height;
		iface.tooltip = tip;
	}

	/**
	 * The given width and height replace the MAIN size. hoverType 52 and the tooltip are set
	 * whether or not the sprite loads.
	 */
	public static void addSizedActionButton(int id, int spriteId, int width, int height, String tip, int atAction) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = width;
		iface.height = height;
		iface.tooltip = tip;
	}

	/**
	 * The container takes its size from the sprite, so a missing spriteId throws
	 * NullPointerException. The child layer built at childId is 512 by 334, larger than the
	 * container.
	 */
	public static void addSpriteContainer(int id, int spriteId, int childId) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.parentId = id;
		iface.id = id;
		iface.type = 0;
		iface.actionType = 0;
		DrawableSprite sprite = Sprite.getSprite(spriteId);
		iface.width = sprite.width;
		iface.height = sprite.height;
		iface.mouseoverTriggered = true;
		iface.opacity = 0;
		iface.hoverType = -1;
		iface.scrollMax = 0;
		addTwoSpriteLayer(childId, spriteId, spriteId);
		iface.initChildren(1);
		iface.placeChild(0, childId, 0, 0);
	}

	/**
	 * components[id] must already exist; only disabledSprite changes, and every other field keeps
	 * its value.
	 */
	public static void setDisabledSprite(int id, int spriteId) {
		InterfaceComponent iface = components[id];
		iface.disabledSprite = Sprite.getSprite(spriteId);
	}

	/**
	 * Builds a 34 by 34 button at id with no sprites and a 512 by 334 hover container at hoverId,
	 * both with parent 5608. The container's single child is a tooltip box at hoverId + 1.
	 */
	public static void addSpritelessHoverButton(int id, int hoverId, int unused, String text) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.id = id;
		iface.parentId = 5608;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = hoverId;
		iface.enabledSprite = null;
		iface.disabledSprite = null;
		iface.width = 34;
		iface.height = 34;
		iface = create(hoverId, InterfaceArea.TAB);
		iface.id = hoverId;
		iface.parentId = 5608;
		iface.type = 0;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = -1;
		iface.width = 512;
		iface.height = 334;
		iface.mouseoverTriggered = true;
		addTooltipBox(hoverId + 1, 0, false, 0, text);
		allocateChildren(1, iface);
		setChild(hoverId + 1, 0, 0, 0, iface);
	}

	/**
	 * Works on 24 ids around barId. barId - 12 is the button; barId - 11 to barId - 1 are reset to
	 * blank objects; barId is the container; barId + 1 to barId + 11 get their type and sprites.
	 * components[barId] must already have child arrays of at least 24 entries, since slot 23 is
	 * written.
	 */
	public void setUpSpecialAttackBar(int barId, BitmapFont[] fonts) {
		// The button is built with disabled sprite 346, enabled sprite id -1 and the text "Use
		// @gre@Special Attack".
		addTwoSpriteButton(barId - 12, 346, -1, 150, 26, "Use @gre@Special Attack");
		// clearComponent skips registerId, so these replaced ids are not recorded.
		for (int childId = barId - 11; childId < barId; childId++) {
			clearComponent(childId);
		}
		InterfaceComponent iface = components[barId - 12];
		iface.width = 150;
		iface.height = 26;
		// 40005 is the hover container set up at the end of this method, so all bars built here
		// share it.
		iface.hoverType = 40005;
		iface = components[barId];
		iface.width = 150;
		iface.height = 26;
		// Child 0 is the button, child 12 is barId + 1 at (3, 7), and child 23 is barId + 12 at
		// (16, 8).
		iface.placeChild(0, barId - 12, 0, 0);
		iface.placeChild(12, barId + 1, 3, 7);
		iface.placeChild(23, barId + 12, 16, 8);
		// Children 13 to 22 move up by one pixel: a child at y 8 ends at y 7. Children 12 and 23,
		// placed just above, are outside the loop and keep their positions.
		for (int index = 13; index < 23; index++) {
			iface.childY[index]--;
		}
		iface = components[barId + 1];
		iface.type = 5;
		// barId + 1 gets sprite 347, and the ten ids after it get sprites 348 to 357 in order
		// below.
		iface.disabledSprite = Sprite.getSprite(347);
		// barId + 2 to barId + 11 must already exist in components, since only their fields are
		// changed here.
		for (int childId = barId + 2; childId < barId + 12; childId++) {
			iface = components[childId];
			iface.type = 5;
		}
		setDisabledSprite(barId + 2, 348);
		setDisabledSprite(barId + 3, 349);
		setDisabledSprite(barId + 4, 350);
		setDisabledSprite(barId + 5, 351);
		setDisabledSprite(barId + 6, 352);
		setDisabledSprite(barId + 7, 353);
		setDisabledSprite(barId + 8, 354);
		setDisabledSprite(barId + 9, 355);
		setDisabledSprite(barId + 10, 356);
		setDisabledSprite(barId + 11, 357);
		// 40005 and 40006 are built only when their slots are empty, so a later call keeps the
		// first tooltip text. allocateChildren still resets 40005's one child on every call.
		if (components[40005] == null) {
			iface = create(40005, InterfaceArea.TAB);
			iface.mouseoverTriggered = true;
			iface.type = 0;
			iface.actionType = 0;
			iface.hoverType = -1;
			iface.parentId = 40005;
			iface.id = 40005;
		}
		if (components[40006] == null) {
			addTooltipBox(40006, 0, false, 0, "Select to perform a special\nattack.");
		}
		allocateChildren(1, components[40005]);
		setChild(40006, 0, 0, 0, components[40005]);
	}

	/**
	 * The TAB size is replaced by width and height. The rule has compare type 1 against
	 * requiredValue on configId, with a row of {5, configId, 0}.
	 */
	public static void addConfigButton(int id, int parentId, int disabledSpriteId, int enabledSpriteId, int width,
			int height, String tip, int requiredValue, int atAction, int configId) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.parentId = parentId;
		iface.id = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = 0;
		iface.width = width;
		iface.height = height;
		iface.opacity = 0;
		iface.hoverType = -1;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 1;
		iface.requiredValues[0] = requiredValue;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
		iface.disabledSprite = Sprite.getSprite(disabledSpriteId);
		iface.enabledSprite = Sprite.getSprite(enabledSpriteId);
		iface.tooltip = tip;
	}

	public static void addConfigSprite(int id, int configId) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.opacity = 0;
		// Reads the client's sprite array directly at index 5. disabledSprite stays null.
		iface.enabledSprite = Client.instance.interfaceSprites[5];
		iface.width = 512;
		iface.height = 334;
		// setConfigRule reads components[id], so it can only run after the slot is assigned above.
		setConfigRule(id, configId, 1);
	}

	public static void addNumberedConfigSprite(int id) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.enabledSprite = Sprite.getSprite(175);
		iface.width = 512;
		iface.height = 334;
		// The config id follows from the component id: id 38330 gives 1000 + 38330 - 38324 = 1006.
		setConfigRule(id, 1000 + id - 38324, 1);
	}

	/**
	 * Uses the static defaultFonts instead of a fonts argument. Width and height are 0, opacity
	 * stays 0, and enabledMessage is "".
	 */
	public static void addTextWithDefaultFonts(int id, String text, int color, boolean centered, boolean shadow, int hoverType,
			int fontIndex) {
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 4;
		iface.actionType = 0;
		iface.width = 0;
		iface.height = 0;
		iface.contentType = 0;
		iface.hoverType = hoverType;
		iface.centerText = centered;
		iface.textShadow = shadow;
		iface.import_ = 16777215;
		iface.font = defaultFonts[fontIndex];
		iface.message = text;
		iface.enabledMessage = "";
		iface.disabledColor = color;
	}

	/**
	 * Only hover sprites are loaded, so disabledSprite and enabledSprite stay null. hoverType
	 * stays -1, unlike the 52 that addHoverButton sets.
	 */
	public static void addHoverOnlyButton(int id, int hoverSpriteId, int width, int height, String tip) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 1;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.disabledHoverSprite = Sprite.getSprite(hoverSpriteId);
		iface.enabledHoverSprite = Sprite.getSprite(hoverSpriteId);
		iface.width = width;
		iface.height = height;
		iface.tooltip = tip;
	}

	/**
	 * Width is read from disabledSprite and height from enabledSprite; both hold the same sprite id, and a missing
	 * sprite throws NullPointerException.
	 */
	public static void addSpriteButton(int id, int spriteId, String tip) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 1;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = iface.disabledSprite.width;
		iface.height = iface.enabledSprite.height;
		iface.tooltip = tip;
	}

	/**
	 * addSmallSpriteButton builds the child and returns its disabled sprite, which sizes this container.
	 */
	public static void addSmallSpriteContainer(int id, int spriteId, int childId) {
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 0;
		iface.actionType = 0;
		DrawableSprite sprite = addSmallSpriteButton(childId, spriteId);
		iface.width = sprite.width;
		iface.height = sprite.height;
		iface.mouseoverTriggered = true;
		iface.hoverType = -1;
		allocateChildren(1, iface);
		setChild(childId, 0, 0, 0, iface);
	}

	public static void addConfigText(int id, int parentId, String enabledMessage, String message, int requiredValue,
			int configId) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.id = id;
		iface.parentId = parentId;
		// Type 8 text that carries both messages and a compare-type-1 rule on configId. It keeps
		// the TAB size of 253 by 334.
		iface.type = 8;
		iface.enabledMessage = enabledMessage;
		iface.message = message;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 1;
		iface.requiredValues[0] = requiredValue;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
	}

	/**
	 * Same layout as addInfuseButton with a single requirement. The box has five children at indexes 0 to
	 * 4, and requiredValues[1] stores the level from transform.getLevel() minus one while the title shows it
	 * unchanged.
	 */
	public static void addTransformButton(int interfaceId, int boxId, int disabledSpriteId, int enabledSpriteId,
			int hoverSpriteId, InfusionRecipe transform) {
		InterfaceComponent iface = createMain(interfaceId);
		iface.id = interfaceId;
		iface.parentId = 1151;
		iface.type = 5;
		iface.actionType = 5;
		iface.contentType = 0;
		iface.hoverType = boxId;

		DrawableSprite enabledSprite = Sprite.getSprite(enabledSpriteId);
		DrawableSprite disabledSprite = Sprite.getSprite(disabledSpriteId);
		DrawableSprite hoverSprite = Sprite.getSprite(hoverSpriteId);

		iface.disabledHoverSprite = hoverSprite;
		iface.enabledHoverSprite = hoverSprite;
		iface.disabledSprite = disabledSprite;
		iface.enabledSprite = enabledSprite;
		iface.width = enabledSprite.width;
		iface.height = enabledSprite.height;

		// The transform takes the infused product from getItem and shows the name of
		// getTransformedItem. requiredValues[0] of 0 stands for one item, one below the shown
		// count.
		int itemId = transform.getItem();
		String name = ItemDefinition.get(transform.getTransformedItem()).getName();
		iface.tooltip = "Transform @or1@" + name;
		iface.spellName = name;
		iface.valueCompareType = new int[2];
		iface.requiredValues = new int[2];
		iface.valueCompareType[0] = 3;
		iface.requiredValues[0] = 0;
		iface.valueCompareType[1] = 3;
		iface.requiredValues[1] = transform.getLevel() - 1;
		iface.valueIndexArray = new int[2][];
		iface.valueIndexArray[0] = new int[4];
		iface.valueIndexArray[0][0] = 4;
		iface.valueIndexArray[0][1] = 3214;
		iface.valueIndexArray[0][2] = itemId;
		iface.valueIndexArray[0][3] = 0;
		iface.valueIndexArray[1] = new int[3];
		iface.valueIndexArray[1][0] = 1;
		iface.valueIndexArray[1][1] = 6;
		iface.valueIndexArray[1][2] = 0;
		InterfaceComponent infobox = addTallContainer(boxId);
		infobox.hoverType = -1;
		infobox.mouseoverTriggered = true;
		allocateChildren(5, infobox);
		addTextWithDefaultFonts(boxId + 1, "Level " + transform.getLevel() + ": " + name, 16750623, true, true, 52, 1);
		// addItemAmountText gets 1 and stores 0 itself, matching requiredValues[0] above.
		addItemAmountText(boxId + 2, 1, itemId, defaultFonts);
		addItemSlot(boxId + 3, itemId);
		// The children are built above; this order puts 39990 and 39992 in by id only, since this
		// method does not build them.
		setChild(39990, 0, 0, 0, infobox);
		setChild(boxId + 1, 90, 4, 1, infobox);
		setChild(39992, 90, 19, 2, infobox);
		setChild(boxId + 2, 87, 66, 3, infobox);
		// The slot is at x 70 and its amount at x 87, 17 pixels apart, and the amount is 33 pixels
		// lower.
		setChild(boxId + 3, 70, 33, 4, infobox);
	}

	public static DrawableSprite getNamedSprite(int index, String path) {
		// The index is added before splitting. "Prayer/PRAYON" with index 2 becomes "Prayer/PRAYON
		// 2", then "PRAYON 2", "PRAYON 2.png" and "prayon 2.png".
		String name = path + " " + index;
		// only the last path segment names the file
		if (name.contains("/")) {
			String[] parts = name.split("/");
			name = parts[parts.length - 1];
		}
		name = name + ".png";
		name = name.toLowerCase();
		return Sprite.getSprite(name);
	}

	/**
	 * Same fields as addTabTooltipContainer except that the container is sized from
	 * InterfaceArea.MAIN, 512 by 334, instead of TAB.
	 */
	public static void addTooltipContainer(int id, String message) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.type = 0;
		iface.mouseoverTriggered = true;
		iface.hoverType = -1;
		addTooltip(id + 1, message);
		iface.initChildren(1);
		iface.placeChild(0, id + 1, 0, 0);
	}

	/**
	 * centerText is left at its default false unless centered. Size, parent and hover are not set, so parentId
	 * stays 0 and hoverType stays -1 from the field initialiser.
	 */
	public static void addSimpleText(int id, String text, BitmapFont[] fonts, int fontIndex, int color, boolean centered) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		if (centered) {
			iface.centerText = true;
		}
		iface.textShadow = true;
		// Unlike the other text builders, enabledMessage stays null and textShadow is always true.
		iface.font = fonts[fontIndex];
		iface.message = text;
		iface.disabledColor = color;
		iface.id = id;
		iface.type = 4;
	}

	/**
	 * Sets the same fields to the same values as addSizedContentButton. Only the parameter order
	 * differs.
	 */
	public static void addSizedContentSprite(int id, int spriteId, int unused, int width, int height, String tip, int contentType,
			int hoverType, int atAction) {
		InterfaceComponent iface = addTallContainer(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = contentType;
		iface.opacity = 0;
		iface.hoverType = hoverType;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = width;
		iface.height = height;
		iface.tooltip = tip;
	}

	public static void addNamedSprite(int id, int spriteIndex, String spriteName) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = getNamedSprite(spriteIndex, spriteName);
		iface.enabledSprite = getNamedSprite(spriteIndex, spriteName);
		// Width and height are 0 whatever the sprite's own size.
		iface.width = 0;
		iface.height = 0;
	}

	/**
	 * Base factory for most builders. It replaces components[id] with a new InterfaceComponent, registers the id, and
	 * takes width and height from the InterfaceArea type. Callers then override the size as needed. components
	 * must already be allocated with a length above id.
	 */
	public static InterfaceComponent create(int id, InterfaceArea area) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.width = area.getWidth();
		iface.height = area.getHeight();
		iface.hoverType = -1;
		return iface;
	}

	/**
	 * Starts from the TAB size, then replaces it with 512 by 334. Used by addSpriteContainer as
	 * its child.
	 */
	public static void addTwoSpriteLayer(int id, int disabledSpriteId, int enabledSpriteId) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.width = 512;
		iface.height = 334;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = Sprite.getSprite(disabledSpriteId);
		iface.enabledSprite = Sprite.getSprite(enabledSpriteId);
	}

	/**
	 * Same button-and-hover pattern as addSpritelessHoverButton. The rule value is always 1 on configId.
	 */
	public static void addToggleButtonWithHover(int id, int disabledSpriteId, int enabledSpriteId, int configId, int width,
			int height, String tip, int hoverId, int unused1, int unused2, String hoverText, BitmapFont[] fonts) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.disabledSprite = Sprite.getSprite(disabledSpriteId);
		iface.enabledSprite = Sprite.getSprite(enabledSpriteId);
		iface.valueCompareType = new int[1];
		iface.valueCompareType[0] = 1;
		iface.requiredValues = new int[1];
		iface.requiredValues[0] = 1;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
		iface.actionType = 4;
		iface.width = width;
		iface.hoverType = hoverId;
		iface.parentId = id;
		iface.id = id;
		iface.type = 5;
		iface.height = height;
		iface.tooltip = tip;
		// The hover container keeps the TAB size of 253 by 334, unlike the 512 by 334 container in
		// addSpritelessHoverButton.
		iface = create(hoverId, InterfaceArea.TAB);
		iface.mouseoverTriggered = true;
		iface.type = 0;
		iface.actionType = 0;
		iface.hoverType = -1;
		iface.parentId = hoverId;
		iface.id = hoverId;
		addTooltipBox(hoverId + 1, 0, false, 0, hoverText);
		allocateChildren(1, iface);
		setChild(hoverId + 1, 0, 0, 0, iface);
	}

	/**
	 * Factories start each component from a new InterfaceComponent, so any field a builder leaves unset keeps
	 * these defaults: -1 for enabledAnimation, hoverType and disabledAnimation, and 0, false or null elsewhere.
	 */
	public InterfaceComponent() {
		enabledAnimation = -1;
	}

	/**
	 * Delegates to getNamedSprite with the same arguments, so the same file-name rule applies.
	 */
	public static DrawableSprite getSpriteByName(int index, String spriteName) {
		return getNamedSprite(index, spriteName);
	}

	public static void addInventorySlot(int id, Boolean unused) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.spritesX = new int[1];
		iface.inventoryStackSizes = new int[1];
		iface.inventoryItems = new int[1];
		iface.spritesY = new int[1];
		// Zero-length child arrays: setChild on this slot throws ArrayIndexOutOfBoundsException
		// for any index.
		iface.children = new int[0];
		iface.childX = new int[0];
		iface.childY = new int[0];
		iface.inventoryInterface = false;
		iface.deletesTargetSlot = false;
		iface.usableItemInterface = false;
		// inventoryItems[0] is 0 as well, so the slot is built with no item stored and a count of
		// 0.
		iface.inventoryStackSizes[0] = 0;
		iface.inventorySpritePadX = 24;
		iface.inventorySpritePadY = 24;
		iface.height = 1;
		iface.width = 1;
		iface.parentId = 5292;
		iface.id = id;
		iface.type = 2;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.opacity = 0;
	}

	/**
	 * Same pair as addCurseButton, but with parent 5608, no hover, and the fixed tooltip "Select".
	 */
	public static void addPrayerButton(int id, int requiredValue, int configId, int activeValue, int spriteIndex,
			String unused) {
		InterfaceComponent iface = addTallContainer(id);
		iface.id = id;
		iface.parentId = 5608;
		iface.type = 5;
		iface.actionType = 4;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = -1;
		// "PRAYERGLOW" and addCurseButton's "Interfaces/CurseTab/PRAYERGLOW" both reduce to
		// "prayerglow 0.png", and "Prayer/PRAYON" and "Prayer/PRAYOFF" give the same files as
		// their CurseTab forms.
		iface.disabledSprite = getNamedSprite(0, "PRAYERGLOW");
		iface.enabledSprite = null;
		iface.width = 34;
		iface.height = 34;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 1;
		iface.requiredValues[0] = requiredValue;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
		iface.tooltip = "Select";
		InterfaceComponent toggle = addTallContainer(id + 1);
		toggle.id = id + 1;
		toggle.parentId = 5608;
		toggle.type = 5;
		toggle.actionType = 0;
		toggle.contentType = 0;
		toggle.opacity = 0;
		toggle.hoverType = -1;
		toggle.disabledSprite = getNamedSprite(spriteIndex, "Prayer/PRAYON");
		toggle.enabledSprite = getNamedSprite(spriteIndex, "Prayer/PRAYOFF");
		toggle.width = 34;
		toggle.height = 34;
		toggle.valueCompareType = new int[1];
		toggle.requiredValues = new int[1];
		toggle.valueCompareType[0] = 2;
		toggle.requiredValues[0] = activeValue + 1;
		toggle.valueIndexArray = new int[1][3];
		toggle.valueIndexArray[0][0] = 2;
		toggle.valueIndexArray[0][1] = Skill.PRAYER;
		toggle.valueIndexArray[0][2] = 0;
	}

	/**
	 * Sets the same fields as addActionText with the same values, except that tip goes to tooltip
	 * where addActionText stores actions.
	 */
	public static void addTooltipText(int id, String text, String tip, int color, boolean centered, boolean shadow,
			BitmapFont[] fonts, int fontIndex, int width) {
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 4;
		iface.actionType = 1;
		iface.width = width;
		iface.height = 16;
		iface.contentType = 0;
		iface.opacity = 31;
		iface.hoverType = -1;
		iface.centerText = centered;
		iface.textShadow = shadow;
		iface.font = fonts[fontIndex];
		iface.message = text;
		iface.enabledMessage = "";
		iface.enabledColor = color;
		iface.disabledColor = color;
		iface.tooltip = tip;
	}

	public static DrawableSprite getArchiveSprite(int index, Archive loader, String name) {
		// This name and index pair returns null straight away and never reaches the cache.
		if (name.equals("headicons") && index == 0) {
			return null;
		}
		// cache key combines the name hash with the sprite index
		long key = (NameCodec.encode(name) << 8) + index;
		// Example: index 3 adds 3 to the shifted name code. Keys for one name stay distinct only
		// for index 0 to 255, because index 256 equals the next name code's index 0.
		DrawableSprite sprite = (DrawableSprite) spriteCache.get(key);
		if (sprite != null) {
			return sprite;
		}
		try {
			sprite = new DrawableSprite(loader, name, index);
			spriteCache.put(sprite, key);
			return sprite;
		} catch (Exception exception) {
			System.out.println("Unable to load sprite: " + name + " " + index);
			return null;
		}
	}

	/**
	 * A 150 by 150 model view with media type 11 and id 6 for both states. getModel has no branch
	 * for type 11, so the model can come only from the cache under (11 << 16) + 6 = 720902.
	 */
	public static void float__11(int id) {
		InterfaceComponent iface = addTallContainer(id);
		iface.type = 6;
		iface.disabledMediaType = 11;
		iface.enabledMediaType = 11;
		int spriteId = 9846;
		iface.disabledMediaId = 6;
		iface.enabledMediaId = 6;
		iface.package_ = 0;
		iface.modelZoom = 2000;
		iface.modelRotationY = 40;
		iface.modelRotationX = 1800;
		iface.height = 150;
		iface.width = 150;
	}

	/**
	 * Opacity wraps as in addOpacityBox, and the tooltip is always "Select".
	 */
	public static void addSelectableRectangle(int id, int opacity, int color, boolean filled, int width, int height) {
		// Like addRectangle with actionType 5 and a fixed tooltip, but contentType is always 0.
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.disabledColor = color;
		iface.filled = filled;
		iface.id = id;
		iface.parentId = id;
		iface.type = 3;
		iface.actionType = 5;
		iface.contentType = 0;
		iface.opacity = (byte) opacity;
		iface.width = width;
		iface.height = height;
		iface.tooltip = "Select";
	}

	/**
	 * Index is the slot in the parent's child arrays, not an id. An index at or above the size
	 * given to allocateChildren or initChildren throws ArrayIndexOutOfBoundsException. A parent with no arrays
	 * yet throws NullPointerException.
	 */
	public static void setChild(int childId, int x, int y, int index, InterfaceComponent parent) {
		parent.children[index] = childId;
		parent.childX[index] = x;
		parent.childY[index] = y;
	}

	/**
	 * Identical in every field to addEmptyContainer.
	 */
	public static InterfaceComponent addBlankContainer(int id) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 0;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.width = 512;
		iface.height = 334;
		iface.opacity = 0;
		iface.hoverType = 0;
		return iface;
	}

	/**
	 * Same as addHoverButton without hover sprites: the size comes from the arguments, and
	 * hoverType is 52.
	 */
	public static void addSizedSpriteButton(int id, int spriteId, String tip, int width, int height) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 1;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = width;
		iface.height = height;
		iface.tooltip = tip;
	}

	/**
	 * Only disabledSprite is set, so enabledSprite stays null. The tooltip is "" rather than null,
	 * and the size is 0 by 0.
	 */
	public static void addBackgroundSprite(int id, int spriteIndex, String spriteName) {
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = getSpriteByName(spriteIndex, spriteName);
		iface.width = 0;
		iface.height = 0;
		iface.tooltip = "";
	}

	/**
	 * components[id] must already exist. The text matches the tooltip that addPrayerSpriteButton
	 * builds, so this can rename such a button.
	 */
	public static void setActivateTooltip(int id, String name) {
		InterfaceComponent iface = components[id];
		iface.tooltip = "Activate@or2@ " + name;
	}

	/**
	 * Always 20 by 20 whatever the sprites' sizes. The disabled sprite is returned, possibly null,
	 * for callers that size a container from it.
	 */
	public static DrawableSprite addSmallTwoSpriteButton(int id, int disabledSpriteId, int enabledSpriteId) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 1;
		iface.contentType = 0;
		iface.width = 20;
		iface.height = 20;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = Sprite.getSprite(disabledSpriteId);
		iface.enabledSprite = Sprite.getSprite(enabledSpriteId);
		return iface.disabledSprite;
	}

	/**
	 * actionType stays 0, hoverType stays -1, and no tooltip is set.
	 */
	public static void addRectangle(int id, int opacity, int color, boolean filled, int width, int height,
			int contentType) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.disabledColor = color;
		iface.filled = filled;
		iface.id = id;
		iface.parentId = id;
		iface.type = 3;
		iface.contentType = contentType;
		iface.opacity = (byte) opacity;
		iface.width = width;
		iface.height = height;
	}

	/**
	 * Starts from addBlankContainer, then replaces its hoverType 0 with -1 and its 512 by 334 with
	 * the given size. No media type or id is set.
	 */
	public static void addZoomedModel(int id, int width, int height, int zoom) {
		InterfaceComponent iface = addBlankContainer(id);
		iface.parentId = 17011;
		iface.type = 6;
		iface.modelZoom = zoom;
		iface.modelRotationY = 40;
		iface.modelRotationX = 1900;
		iface.height = height;
		iface.width = width;
		iface.hoverType = -1;
	}

	/**
	 * Sized 512 by 700 with hoverType -1, unlike addBlankContainer and addEmptyContainer, which use 512 by 334 with hoverType 0.
	 */
	public static InterfaceComponent addTallContainer(int id) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 0;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.width = 512;
		iface.height = 700;
		iface.opacity = 0;
		iface.hoverType = -1;
		return iface;
	}

	/**
	 * inventoryItems and inventoryStackSizes get width * height entries, so a 4 by 7 grid has 28 slots. spritesX, spritesY
	 * and sprites are fixed at 20 entries and actions at 6. An options array longer than 6 throws
	 * ArrayIndexOutOfBoundsException, and null leaves all six actions null.
	 */
	public static void setUpInventory(InterfaceComponent iface, int width, int height, int padX, int padY, String[] options) {
		// Any earlier item and count arrays are replaced, so the slots' contents are lost.
		iface.width = width;
		iface.height = height;
		iface.inventoryItems = new int[width * height];
		iface.inventoryStackSizes = new int[width * height];
		iface.usableItemInterface = false;
		iface.inventoryInterface = false;
		iface.inventorySpritePadX = padX;
		iface.inventorySpritePadY = padY;
		iface.spritesX = new int[20];
		iface.spritesY = new int[20];
		iface.sprites = new DrawableSprite[20];
		iface.actions = new String[6];
		if (options != null) {
			for (int index = 0; index < options.length; index++) {
				iface.actions[index] = options[index];
			}
		}
		iface.type = 2;
	}

	/**
	 * Same as addThreeRuneSpell, but the rune row is at y 30, the amounts are at y 66, and the box uses sprite
	 * 0.
	 */
	public static void addThreeRuneSpellRaised(int id, int rune1, int rune2, int rune3, int amount1, int amount2, int amount3,
			int extraChild1, int extraChild2, int level, String name, String description, BitmapFont[] fonts,
			int spriteIndex, int usableOn, int atAction) {
		// The rune row also sits further left than in addThreeRuneSpell, at x 10, 70 and 124
		// against 14, 74 and 130.
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = 1151;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = 0;
		iface.hoverType = id + 1;
		iface.spellUsableOn = usableOn;
		iface.selectedActionName = "Cast on";
		iface.width = 20;
		iface.height = 20;
		iface.tooltip = "Cast @gre@" + name;
		iface.spellName = name;
		iface.valueCompareType = new int[4];
		iface.requiredValues = new int[4];
		iface.valueCompareType[0] = 3;
		iface.requiredValues[0] = amount1;
		iface.valueCompareType[1] = 3;
		iface.requiredValues[1] = amount2;
		iface.valueCompareType[2] = 3;
		iface.requiredValues[2] = amount3;
		iface.valueCompareType[3] = 3;
		iface.requiredValues[3] = level;
		iface.valueIndexArray = new int[4][];
		iface.valueIndexArray[0] = new int[4];
		iface.valueIndexArray[0][0] = 4;
		iface.valueIndexArray[0][1] = 3214;
		iface.valueIndexArray[0][2] = rune1;
		iface.valueIndexArray[0][3] = 0;
		iface.valueIndexArray[1] = new int[4];
		iface.valueIndexArray[1][0] = 4;
		iface.valueIndexArray[1][1] = 3214;
		iface.valueIndexArray[1][2] = rune2;
		iface.valueIndexArray[1][3] = 0;
		iface.valueIndexArray[2] = new int[4];
		iface.valueIndexArray[2][0] = 4;
		iface.valueIndexArray[2][1] = 3214;
		iface.valueIndexArray[2][2] = rune3;
		iface.valueIndexArray[2][3] = 0;
		iface.valueIndexArray[3] = new int[3];
		iface.valueIndexArray[3][0] = 1;
		iface.valueIndexArray[3][1] = Skill.MAGIC;
		iface.valueIndexArray[3][2] = 0;
		iface.enabledSprite = getSpriteByName(spriteIndex, "LUNARON");
		iface.disabledSprite = getSpriteByName(spriteIndex, "LUNAROFF");
		InterfaceComponent infobox = createMain(id + 1);
		infobox.hoverType = -1;
		infobox.mouseoverTriggered = true;
		allocateChildren(9, infobox);
		addBackgroundSprite(id + 2, 0, "BOX");
		setChild(id + 2, 0, 0, 0, infobox);
		addTextWithFonts(id + 3, "Level " + (level + 1) + ": " + name, 16750623, true, true, 52, 1, fonts);
		setChild(id + 3, 90, 4, 1, infobox);
		addTextWithFonts(id + 4, description, 11495962, true, true, 52, 0, fonts);
		setChild(id + 4, 90, 19, 2, infobox);
		setChild(30016, 10, 30, 3, infobox);
		setChild(extraChild1, 70, 30, 4, infobox);
		setChild(extraChild2, 124, 30, 5, infobox);
		addItemAmountText(id + 5, amount1 + 1, rune1, fonts);
		setChild(id + 5, 26, 66, 6, infobox);
		addItemAmountText(id + 6, amount2 + 1, rune2, fonts);
		setChild(id + 6, 87, 66, 7, infobox);
		addItemAmountText(id + 7, amount3 + 1, rune3, fonts);
		setChild(id + 7, 142, 66, 8, infobox);
	}

	/**
	 * components[id] must already exist. The hover container is rebuilt on each call, but an existing
	 * tooltip text at hoverId + 1 is kept, so a later call with different text does not change it.
	 */
	public static void addHoverTooltip(int id, int hoverId, String tooltip, BitmapFont[] fonts) {
		InterfaceComponent iface = components[id];
		iface.hoverType = hoverId;
		// createMain replaces the hover container, so children placed in it by an earlier call are
		// dropped.
		iface = createMain(hoverId);
		iface.mouseoverTriggered = true;
		iface.type = 0;
		iface.actionType = 0;
		iface.hoverType = -1;
		iface.parentId = hoverId;
		iface.id = hoverId;
		if (components[hoverId + 1] == null) {
			addTooltipBox(hoverId + 1, 0, false, 0, tooltip);
		}
		allocateChildren(1, iface);
		setChild(hoverId + 1, 0, 0, 0, iface);
	}

	/**
	 * Sets the same fields to the same values as addSpriteButton, so a missing sprite throws
	 * NullPointerException here too.
	 */
	public static void addPlainButton(int id, int spriteId, String tip) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 1;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = iface.disabledSprite.width;
		iface.height = iface.enabledSprite.height;
		iface.tooltip = tip;
	}

	/**
	 * Used by addHoverPanelButton and addConfigHoverPanelButton for the row. The TAB size is
	 * replaced by 512 by 334, and hoverType stays -1 from create.
	 */
	public static void addConfigToggle(int id, int disabledSpriteId, int enabledSpriteId, int requiredValue, int configId) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.width = 512;
		iface.height = 334;
		iface.opacity = 0;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 1;
		iface.requiredValues[0] = requiredValue;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
		iface.disabledSprite = Sprite.getSprite(disabledSpriteId);
		iface.enabledSprite = Sprite.getSprite(enabledSpriteId);
	}

	/**
	 * Same pair as addCurseButton, with parent 5608 and sprite ids instead of names. id + 1 takes
	 * spriteOn as disabledSprite and spriteOff as enabledSprite.
	 */
	public static void addPrayerSpriteButton(int id, int requiredValue, int configId, int activeValue, int spriteOn,
			int spriteOff, String name) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.id = id;
		iface.parentId = 5608;
		iface.type = 5;
		iface.actionType = 4;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = -1;
		// The glow uses the fixed sprite id 332 for every prayer.
		iface.disabledSprite = Sprite.getSprite(332);
		iface.enabledSprite = null;
		iface.width = 34;
		iface.height = 34;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 1;
		iface.requiredValues[0] = requiredValue;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
		iface.tooltip = "Activate@or2@ " + name;
		InterfaceComponent toggle = create(id + 1, InterfaceArea.TAB);
		toggle.id = id + 1;
		toggle.parentId = 5608;
		toggle.type = 5;
		toggle.actionType = 0;
		toggle.contentType = 0;
		toggle.opacity = 0;
		toggle.hoverType = -1;
		toggle.disabledSprite = Sprite.getSprite(spriteOn);
		toggle.enabledSprite = Sprite.getSprite(spriteOff);
		toggle.width = 34;
		toggle.height = 34;
		toggle.valueCompareType = new int[1];
		toggle.requiredValues = new int[1];
		toggle.valueCompareType[0] = 2;
		toggle.requiredValues[0] = activeValue + 1;
		toggle.valueIndexArray = new int[1][3];
		toggle.valueIndexArray[0][0] = 2;
		toggle.valueIndexArray[0][1] = Skill.PRAYER;
		toggle.valueIndexArray[0][2] = 0;
	}

	/**
	 * Swaps the inventoryItems and inventoryStackSizes entries together so each slot's contents and count stay paired.
	 * Both indexes must be in range for both arrays.
	 */
	public void swapInventoryItems(int first, int second) {
		// Example: items {5, 0, 0, 9} with first 0 and second 3 become {9, 0, 0, 5}, and their
		// counts move with them. Equal indexes leave both arrays unchanged.
		int temp = inventoryItems[first];
		inventoryItems[first] = inventoryItems[second];
		inventoryItems[second] = temp;
		temp = inventoryStackSizes[first];
		inventoryStackSizes[first] = inventoryStackSizes[second];
		inventoryStackSizes[second] = temp;
	}

	public static InterfaceComponent addEmptyContainer(int id) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 0;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.width = 512;
		iface.height = 334;
		iface.opacity = 0;
		iface.hoverType = 0;
		return iface;
	}

	/**
	 * components[id] must already exist. Only the font changes, so a width measured by
	 * addMeasuredText is not updated.
	 */
	public static void setFont(int id, BitmapFont[] fonts, int fontIndex) {
		InterfaceComponent iface = components[id];
		iface.font = fonts[fontIndex];
	}

	/**
	 * The new component is not registered, and its id and parentId stay 0 because the constructor
	 * does not set them.
	 */
	public static void clearComponent(int id) {
		components[id] = new InterfaceComponent();
	}

	public static void addLabel(int id, String text, BitmapFont[] fonts, int fontIndex, int color) {
		InterfaceComponent iface = addBlankContainer(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 4;
		iface.actionType = 0;
		// The fixed 174 by 11 replaces the 512 by 334 from addBlankContainer.
		iface.width = 174;
		iface.height = 11;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = -1;
		iface.centerText = false;
		iface.textShadow = true;
		iface.font = fonts[fontIndex];
		iface.message = text;
		iface.enabledMessage = "";
		iface.disabledColor = color;
		iface.enabledColor = 0;
		iface.import_ = 0;
		iface.l = 0;
	}

	/**
	 * Same button as addToggleButtonWithHover without the hover container: hoverType is -1, and
	 * the rule is value 1 on configId.
	 */
	public static void addToggleButton(int id, int disabledSpriteId, int enabledSpriteId, int configId, int width,
			int height, String tip) {
		InterfaceComponent iface = createMain(id);
		iface.disabledSprite = Sprite.getSprite(disabledSpriteId);
		iface.enabledSprite = Sprite.getSprite(enabledSpriteId);
		iface.requiredValues = new int[1];
		iface.requiredValues[0] = 1;
		iface.valueCompareType = new int[1];
		iface.valueCompareType[0] = 1;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
		iface.actionType = 4;
		iface.width = width;
		iface.hoverType = -1;
		iface.parentId = id;
		iface.id = id;
		iface.type = 5;
		iface.height = height;
		iface.tooltip = tip;
	}

	/**
	 * Must run before setChild on a parent. It replaces all three child arrays, so children set
	 * earlier are dropped, and every later index must be below total.
	 */
	public static void allocateChildren(int total, InterfaceComponent iface) {
		iface.children = new int[total];
		iface.childX = new int[total];
		iface.childY = new int[total];
	}

	/**
	 * Same layout as addHoverPanelButton, but the button, row and text all carry the same rule on configId at
	 * requiredValue.
	 */
	public static void addConfigHoverPanelButton(int id, int atAction, int hoverId, int disabledSpriteId, int enabledSpriteId,
			int width, int height, int configId, int requiredValue, String tip, int rowId, int rowDisabledSpriteId,
			int rowEnabledSpriteId, String unusedText, int textId, String enabledMessage, String message, int textX,
			int textY) {
		InterfaceComponent iface = create(id, InterfaceArea.TAB);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = hoverId;
		iface.disabledSprite = Sprite.getSprite(disabledSpriteId);
		iface.enabledSprite = Sprite.getSprite(enabledSpriteId);
		iface.width = width;
		iface.tooltip = tip;
		iface.height = height;
		iface.valueCompareType = new int[1];
		iface.requiredValues = new int[1];
		iface.valueCompareType[0] = 1;
		iface.requiredValues[0] = requiredValue;
		iface.valueIndexArray = new int[1][3];
		iface.valueIndexArray[0][0] = 5;
		iface.valueIndexArray[0][1] = configId;
		iface.valueIndexArray[0][2] = 0;
		iface = create(hoverId, InterfaceArea.TAB);
		iface.parentId = hoverId;
		iface.id = hoverId;
		iface.type = 0;
		iface.actionType = 0;
		iface.width = 550;
		iface.height = 334;
		iface.mouseoverTriggered = true;
		iface.hoverType = -1;
		// The row and the text repeat the button's rule. The text's parent is the button id.
		addConfigToggle(rowId, rowDisabledSpriteId, rowEnabledSpriteId, requiredValue, configId);
		addConfigText(textId, id, enabledMessage, message, requiredValue, configId);
		allocateChildren(2, iface);
		setChild(rowId, 15, 60, 0, iface);
		setChild(textId, textX, textY, 1, iface);
	}

	public static void addTwoSpriteButton(int id, int disabledSpriteId, int enabledSpriteId, int width, int height,
			String tip) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.disabledSprite = Sprite.getSprite(disabledSpriteId);
		// Both branches load a sprite for the enabled state. setUpSpecialAttackBar passes -1 as
		// the enabled id.
		if (enabledSpriteId == disabledSpriteId) {
			iface.enabledSprite = Sprite.getSprite(disabledSpriteId);
		} else {
			iface.enabledSprite = Sprite.getSprite(enabledSpriteId);
		}
		iface.tooltip = tip;
		iface.contentType = 0;
		iface.actionType = 1;
		iface.width = width;
		iface.hoverType = 52;
		iface.parentId = id;
		iface.id = id;
		iface.type = 5;
		iface.height = height;
	}

	/**
	 * The slot stores one above the item id, so item 100 is held as 101, with a count of 1 in
	 * inventoryStackSizes.
	 */
	public static void addItemSlot(int id, int itemId) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 2;
		iface.inventoryItems = new int[] { itemId + 1 };
		iface.width = 1;
		iface.height = 1;
		iface.inventoryStackSizes = new int[] { 1 };
		iface.type = 2;
		iface.spritesX = new int[1];
		iface.spritesY = new int[1];
	}

	public static void addSizedContentButton(int id, int spriteId, int width, int height, String tip, int contentType,
			int hoverType, int atAction) {
		// Starts from addTallContainer, then replaces its 512 by 700 with width and height.
		InterfaceComponent iface = addTallContainer(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = atAction;
		iface.contentType = contentType;
		iface.opacity = 0;
		iface.hoverType = hoverType;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = width;
		iface.height = height;
		iface.tooltip = tip;
	}

	public static void addTextWithFonts(int id, String text, int color, boolean centered, boolean shadow, int hoverType,
			int fontIndex, BitmapFont[] fonts) {
		// enabledMessage stays null, whereas addTextWithDefaultFonts sets "". Width and height are
		// 0.
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 4;
		iface.actionType = 0;
		iface.width = 0;
		iface.height = 0;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = hoverType;
		iface.centerText = centered;
		iface.textShadow = shadow;
		iface.font = fonts[fontIndex];
		iface.message = text;
		iface.disabledColor = color;
	}

	/**
	 * Builds the same component and item slot child as addItemContainer.
	 */
	public static void addItemHolder(int id, int unused, int itemId, int childId) {
		InterfaceComponent iface = createMain(id);
		iface.parentId = id;
		iface.id = id;
		iface.type = 0;
		iface.actionType = 0;
		addItemSlot(childId, itemId);
		iface.width = 50;
		iface.height = 50;
		iface.mouseoverTriggered = true;
		iface.hoverType = -1;
		allocateChildren(1, iface);
		setChild(childId, 0, 0, 0, iface);
	}

	/**
	 * Fixed 512 by 334 with drawsTransparent set; no builder other than this one sets that flag.
	 */
	public static void addTransparentSprite(int id, int spriteId) {
		InterfaceComponent iface = components[id] = new InterfaceComponent();
		registerId(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 5;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.opacity = 0;
		iface.hoverType = 52;
		iface.disabledSprite = Sprite.getSprite(spriteId);
		iface.enabledSprite = Sprite.getSprite(spriteId);
		iface.width = 512;
		iface.height = 334;
		iface.drawsTransparent = true;
	}

	/**
	 * Opacity wraps as in addOpacityBox.
	 */
	public static void addTooltipBox(int id, int opacity, boolean filled, int color, String message) {
		// The hover builders place these at a container's child index 0. The size stays 512 by 334
		// from createMain.
		InterfaceComponent iface = createMain(id);
		iface.id = id;
		iface.parentId = id;
		iface.type = 9;
		iface.opacity = (byte) opacity;
		iface.filled = filled;
		iface.hoverType = -1;
		iface.actionType = 0;
		iface.contentType = 0;
		iface.disabledColor = color;
		iface.message = message;
	}
}
