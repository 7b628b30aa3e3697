package com.solvonex.client;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each instance is one component, stored in catch_ at the id kept in throw_. The static builders
 * create or overwrite entries, and toString gives each field a label.
 */
public class yn {

	public String P;
	public boolean S;
	public boolean V;
	public ld u;
	public ld r;
	public String k;
	public int l;
	public static ki f;
	public int[] E;
	public yl J;
	public boolean b;
	public int d;
	public int[] D;
	/**
	 * Shared by every instance. The key layout is described at getModel.
	 */
	private static final NodeCache modelCache = new NodeCache(30);
	public boolean H;
	public int h;
	public int F = -1;
	public String I;
	public static boolean j = false;
	public ld e;
	public boolean K;
	public boolean B;
	public int a;
	public int g;
	public boolean m;
	public int i;
	/**
	 * Ids registered by break__2. The list only grows, and contains scans it in full, so each
	 * registration costs time in proportion to the ids already recorded.
	 */
	public static ArrayList<Integer> c = new ArrayList<>();
	public int L;
	public int A;
	public ld[] C;
	public String[] synchronized_;
	public int boolean_;
	public int instanceof_;
	public byte switch_;
	public boolean protected_;
	public ld double_;
	public int while_;
	public boolean static_;
	public String native_;
	public int throw_;
	public int[] implements_;
	private static final int[] SPRITE_IDS = { 9846, 9742, 9827, 9841, 9851, 9745, 9785, 9805, 9810, 9815, 9820, 9860,
			9835, 9845, 9850, 9855, 9864, 9851 };
	public static int volatile_;
	public int transient_;
	public String private_;
	public int extends_;
	public static yl[] abstract_;
	public int strictfp_;
	public int default_;
	public int[][] public_;
	public int package_;
	public int import_;
	public int throws_;
	public String assert_;
	public int continue_;
	public int interface_;
	public int finally_;
	public boolean do__2;
	public static final boolean else_ = false;
	public int enum_;
	public int char_;
	public String break_;
	public static yn[] catch_;
	public int this_;
	public int if__2;
	public int for_ = -1;
	public int class_;
	public boolean short_;
	public int[] true_;
	public boolean int_;
	public static NodeCache final_;
	public boolean null_;
	public int[] const_;
	public int false_;
	public int[] float_;
	public int void_;
	public int try_;
	public boolean long_;
	public int[] byte_;
	public int super_;
	public int[] case_;
	public int[] goto_;
	public int new_;

	public static void const_(int id, int spriteId, int hoverSpriteId, int width, int height, String tip) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 1;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;

		// With spriteId of -1 or lower, e and double_ stay null. The hover sprites are loaded
		// either way.
		if (spriteId > -1) {
			iface.e = Sprite.getSprite(spriteId);
			iface.double_ = Sprite.getSprite(spriteId);
		}

		iface.r = Sprite.getSprite(hoverSpriteId);
		iface.u = Sprite.getSprite(hoverSpriteId);
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = tip;
	}

	/**
	 * Passing skip leaves the cache as it is. Otherwise every cached model of every type is
	 * dropped, and the given model is stored under type 5, id 0 (key 5 << 16 = 327680), the key
	 * getModel(5, 0) reads before its type 5 branch returns null.
	 */
	public static void void_(boolean skip, pj newModel) {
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
	 * Width comes from e and height from double_, so a missing sprite throws NullPointerException
	 * here.
	 */
	public static void float_(int id, int spriteId, String tip, int hoverType, int type) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = type;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = hoverType;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = iface.e.if__2;
		iface.boolean_ = iface.double_.class_;
		iface.assert_ = tip;
		iface.static_ = true;
	}

	/**
	 * catch_[index] must already exist. Any existing rules are replaced with a single one. goto_,
	 * byte_ and public_ stay index-aligned, one entry in each per rule.
	 */
	public static void break_(int index, int configId, int value) {
		yn iface = catch_[index];
		iface.goto_ = new int[] { 5 };
		iface.byte_ = new int[] { value };
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
	}

	public static void float__2(int id, int spriteId, String tip, int hoverType, int type, int width, int height) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = type;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = hoverType;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = tip;
		iface.static_ = true;
	}

	public static void void__2(int id, String text, String[] actions, int color, boolean centered, boolean shadow,
			yl[] fonts, int fontIndex, int width) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 4;
		iface.class_ = 1;
		iface.default_ = width;
		iface.boolean_ = 16;
		iface.this_ = 0;
		iface.switch_ = 31;
		iface.F = -1;
		iface.long_ = centered;
		iface.do__2 = shadow;
		iface.J = fonts[fontIndex];
		iface.native_ = text;
		iface.k = "";
		iface.transient_ = color;
		iface.a = color;
		iface.synchronized_ = actions;
	}

	/**
	 * spriteIndex must be in range for Client.yE.void__60(). The size comes from that sprite, and
	 * e is returned to the caller.
	 */
	public static ld float__3(int id, int spriteIndex) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 1;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = Client.yE.void__60()[spriteIndex];
		iface.double_ = Client.yE.void__60()[spriteIndex];
		iface.default_ = iface.e.if__2;
		iface.boolean_ = iface.e.class_;
		return iface.e;
	}

	public static void float__4(int interfaceId, int boxId, int disabledSpriteId, int enabledSpriteId, int hoverSpriteId,
			lj infusion) {
		yn iface = const__3(interfaceId);
		iface.throw_ = interfaceId;
		iface.i = 1151;
		iface.throws_ = 5;
		iface.class_ = 5;
		iface.this_ = 0;
		iface.F = boxId;

		ld enabledSprite = Sprite.getSprite(enabledSpriteId);
		ld disabledSprite = Sprite.getSprite(disabledSpriteId);
		ld hoverSprite = Sprite.getSprite(hoverSpriteId);

		iface.r = hoverSprite;
		iface.u = hoverSprite;
		iface.e = disabledSprite;
		iface.double_ = enabledSprite;
		iface.default_ = enabledSprite.if__2;
		iface.boolean_ = enabledSprite.class_;

		String name = id.void__11(infusion.void__5()).void__4();
		int firstItem = 12155;
		int firstAmount = 1;
		int secondItem = 18016;
		int secondAmount = infusion.do__2();
		// infusion.void__4() must hold at least two entries, since indexes 0 and 1 supply the
		// third and fourth items.
		int thirdItem = infusion.void__4()[0];
		int thirdAmount = 1;
		int fourthItem = infusion.void__4()[1];
		int fourthAmount = 1;

		iface.assert_ = "Infuse @or1@" + name;
		iface.break_ = name;
		// goto_, byte_ and public_ are indexed together, one rule per index, so all three are
		// sized 5 here. Rows of the form {4, 3214, item, 0} are four long and the {1, 6, 0} row is
		// three long; each row's length must match its shape.
		iface.goto_ = new int[5];
		iface.byte_ = new int[5];
		iface.goto_[0] = 3;
		// Amounts are stored one below the shown count: firstAmount 1 stores 0, and the level from
		// infusion.break_() is stored minus one while the title shows it unchanged.
		iface.byte_[0] = firstAmount - 1;
		iface.goto_[1] = 3;
		iface.byte_[1] = secondAmount - 1;
		iface.goto_[2] = 3;
		iface.byte_[2] = thirdAmount - 1;
		iface.goto_[3] = 3;
		iface.byte_[3] = fourthAmount - 1;
		iface.goto_[4] = 3;
		iface.byte_[4] = infusion.break_() - 1;
		iface.public_ = new int[5][];
		iface.public_[0] = new int[4];
		iface.public_[0][0] = 4;
		iface.public_[0][1] = 3214;
		iface.public_[0][2] = firstItem;
		iface.public_[0][3] = 0;
		iface.public_[1] = new int[4];
		iface.public_[1][0] = 4;
		iface.public_[1][1] = 3214;
		iface.public_[1][2] = secondItem;
		iface.public_[1][3] = 0;
		iface.public_[2] = new int[4];
		iface.public_[2][0] = 4;
		iface.public_[2][1] = 3214;
		iface.public_[2][2] = thirdItem;
		iface.public_[2][3] = 0;
		iface.public_[3] = new int[4];
		iface.public_[3][0] = 4;
		iface.public_[3][1] = 3214;
		iface.public_[3][2] = fourthItem;
		iface.public_[3][3] = 0;
		iface.public_[4] = new int[3];
		iface.public_[4][0] = 1;
		iface.public_[4][1] = 6;
		iface.public_[4][2] = 0;
		yn infobox = float__14(boxId);
		infobox.F = -1;
		infobox.int_ = true;
		// Eleven child slots, matching indexes 0 to 10 below. 39990 and 39991 are placed here but
		// not created by this method.
		void__53(11, infobox);

		void__38(39990, 0, 0, 0, infobox);
		void__24(boxId + 2, "Level " + infusion.break_() + ": " + name, 16750623, true, true, 52, 1);
		void__38(boxId + 2, 90, 4, 1, infobox);
		void__38(39991, 90, 19, 2, infobox);
		// Each requirement puts an amount label at an even offset from boxId and an item slot at
		// the next odd offset. boxId + 1 and boxId + 3 are never built.
		void__10(boxId + 4, firstAmount, firstItem, abstract_);
		void__38(boxId + 4, 20, 66, 3, infobox);
		float__16(boxId + 5, firstItem);
		void__38(boxId + 5, 4, 33, 4, infobox);
		void__10(boxId + 6, secondAmount, secondItem, abstract_);
		void__38(boxId + 6, 65, 66, 5, infobox);
		float__16(boxId + 7, secondItem);
		void__38(boxId + 7, 49, 33, 6, infobox);
		void__10(boxId + 8, thirdAmount, thirdItem, abstract_);
		void__38(boxId + 8, 110, 66, 7, infobox);
		float__16(boxId + 9, thirdItem);
		void__38(boxId + 9, 94, 33, 8, infobox);
		void__10(boxId + 10, fourthAmount, fourthItem, abstract_);
		void__38(boxId + 10, 150, 66, 9, infobox);
		float__16(boxId + 11, fourthItem);
		void__38(boxId + 11, 134, 33, 10, infobox);
	}

	/**
	 * Records every id built by the factories. A second registration only prints a warning,
	 * because the caller has already replaced catch_[id]. void__50 replaces slots without coming
	 * here, so those ids are never recorded.
	 */
	public static void break__2(int id) {
		if (c.contains(id)) {
			System.out.println("OVERWRITTEN ID:" + id);
		} else {
			c.add(id);
		}
		// Building id 17228 sets the static volatile_ to 1, whichever factory builds it.
		if (id == 17228) {
			volatile_ = 1;
		}
	}

	public static void enum_(int interfaceId, int parentId, int itemId) {
		yn iface = const__3(interfaceId);
		id itemDef = id.void__11(itemId);
		iface.i = parentId;
		iface.F = -1;
		iface.if__2 = 1;
		iface.extends_ = itemDef.assert_;
		iface.i = parentId;
		iface.for_ = -1;
		iface.A = -1;
		iface.throws_ = 6;
		iface.boolean_ = 28;
		iface.default_ = 28;
		iface.do__2 = false;
		iface.false_ = itemDef.package_;
		iface.g = 512;
		iface.try_ = 1024;
	}

	/**
	 * Instance form of void__38, with the same bounds rule.
	 */
	public void enum__2(int index, int childId, int x, int y) {
		implements_[index] = childId;
		D[index] = x;
		E[index] = y;
	}

	/**
	 * Width is fixed when the component is built, from fonts[fontIndex].float__6(text), so later
	 * changes to native_ do not resize it. k gets the same text, whereas void__2 and void__35
	 * leave k empty.
	 */
	public static void void__3(int id, String text, String tip, int color, boolean centered, boolean shadow,
			yl[] fonts, int fontIndex) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 4;
		iface.class_ = 1;
		iface.boolean_ = 16;
		iface.this_ = 0;
		iface.import_ = 16777215;
		iface.switch_ = 31;
		iface.F = -1;
		iface.long_ = centered;
		iface.do__2 = shadow;
		iface.J = fonts[fontIndex];
		iface.default_ = fonts[fontIndex].float__6(text);
		iface.native_ = text;
		iface.k = text;
		iface.transient_ = 0;
		iface.a = color;
		iface.assert_ = tip;
	}

	/**
	 * Models are cached under (type << 16) + modelId, so a model id must stay below 65536 or it
	 * shares a key with the next type; type 2, model 10 gives key 131082. The cache is read before
	 * any type branch, which is the only way a type 5 lookup can return a model.
	 */
	private pj getModel(int type, int modelId) {
		pj model = (pj) modelCache.get((type << 16) + modelId);
		if (model != null) {
			return model;
		}
		if (type == 1) {
			model = pj.void__10(modelId);
		}
		if (type == 2) {
			model = od.void__4(modelId).void__2();
		}
		if (type == 3) {
			model = Client.IC.getSimpleModel();
		}
		if (type == 4) {
			model = id.void__11(modelId).case__2(50);
		}
		if (type == 5) {
			model = null;
		}
		// Null results are never cached, so a missing model is looked up again on every call.
		if (model != null) {
			modelCache.put(model, (type << 16) + modelId);
		}
		return model;
	}

	public static void const__2(int id, String message) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 9;
		iface.native_ = message;
	}

	@Override
	public String toString() {
		return new StringBuilder("RSInterface [popupString=").append(private_).append(", inventoryhover=")
				.append(static_).append(", drawsTransparent=").append(B).append(", disabledSprite=").append(e)
				.append(", anInt208=").append(while_).append(", sprites=").append(Arrays.toString(C))
				.append(", requiredValues=").append(Arrays.toString(byte_)).append(", contentType=").append(this_)
				.append(", spritesX=").append(Arrays.toString(float_)).append(", anInt216=").append(import_)
				.append(", atActionType=").append(class_).append(", spellName=").append(break_)
				.append(", enabledColor=").append(transient_).append(", width=").append(default_).append(", tooltip=")
				.append(assert_).append(", selectedActionName=").append(I).append(", centerText=").append(long_)
				.append(", scrollPosition=").append(d).append(", actions=").append(Arrays.toString(synchronized_))
				.append(", valueIndexArray=").append(Arrays.toString(public_)).append(", filled=").append(H)
				.append(", enabledMessage=").append(k).append(", hoverType=").append(F).append(", invSpritePadX=")
				.append(char_).append(", disabledColor=").append(a).append(", disabledMediaType=").append(if__2)
				.append(", disabledMediaID=").append(extends_).append(", deletesTargetSlot=").append(S)
				.append(", parentID=").append(i).append(", spellUsableOn=").append(enum_).append(", anInt239=")
				.append(l).append(", children=").append(Arrays.toString(implements_)).append(", childX=")
				.append(Arrays.toString(D)).append(", usableItemInterface=").append(protected_)
				.append(", textDrawingAreas=").append(J).append(", invSpritePadY=").append(new_)
				.append(", valueCompareType=").append(Arrays.toString(goto_)).append(", anInt246=").append(interface_)
				.append(", spritesY=").append(Arrays.toString(true_)).append(", message=").append(native_)
				.append(", isInventoryInterface=").append(null_).append(", id=").append(throw_)
				.append(", invStackSizes=").append(Arrays.toString(case_)).append(", inv=")
				.append(Arrays.toString(const_)).append(", opacity=").append(switch_).append(", enabledMediaType=")
				.append(continue_).append(", enabledMediaID=").append(finally_).append(", disabledAnimation=")
				.append(for_).append(", enabledAnimation=").append(A).append(", aBoolean259=").append(short_)
				.append(", enabledSprite=").append(double_).append(", scrollMax=").append(instanceof_)
				.append(", interfaceType=").append(throws_).append(", xOffset=").append(void_).append(", aBoolean251=")
				.append(V).append(", yOffset=").append(L).append(", isMouseoverTriggered=").append(int_)
				.append(", height=").append(boolean_).append(", textShadow=").append(do__2).append(", modelZoom=")
				.append(false_).append(", modelRotationY=").append(g).append(", modelRotationX=").append(try_)
				.append(", childY=").append(Arrays.toString(E)).append(", newScroller=").append(m)
				.append(", disabledHover=").append(r).append(", enabledHover=").append(u).append(", hoverText=")
				.append(P).append(", interfaceShown=").append(b).append("]").toString();
	}

	/**
	 * Writes the index of every empty slot to unused_interfaces.txt in the working directory,
	 * replacing that file. An error is printed, and the method returns without rethrowing.
	 */
	public static void void__5() {
		try (PrintWriter writer = new PrintWriter(new File("unused_interfaces.txt"))) {
			for (int index = 0; index < catch_.length; index++) {
				if (catch_[index] == null) {
					writer.println(index);
				}
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public static void enum__3(int id) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 6;
		iface.class_ = 0;
		iface.this_ = 328;
		iface.default_ = 180;
		iface.boolean_ = 168;
		iface.switch_ = 0;
		iface.F = 0;
		iface.false_ = 560;
		iface.g = 150;
		iface.try_ = 0;
		iface.for_ = -1;
		iface.A = -1;
	}

	/**
	 * Same as void__30, sized from ch.MAIN.
	 */
	public static yn const__3(int id) {
		return void__30(id, ch.MAIN);
	}

	/**
	 * Active reads the continue_ and finally_ pair; inactive reads if__2 and extends_. A frame of
	 * -1 means none. With both frames -1 and model.vertexNormals null, the cached instance itself is
	 * returned, so callers must not change it.
	 */
	public pj void__6(int secondFrame, int firstFrame, boolean active) {
		pj model;
		if (active) {
			model = getModel(continue_, finally_);
		} else {
			model = getModel(if__2, extends_);
		}
		if (model == null) {
			return null;
		}
		if (firstFrame == -1 && secondFrame == -1 && model.vertexNormals == null) {
			return model;
		}
		// Every call that gets this far builds a new pj, so the result of this path is not the
		// cached instance. The flag passed is the AND of ObjectDefinition.isNull for both frames.
		pj newModel = new pj(true, ObjectDefinition.isNull(firstFrame) & ObjectDefinition.isNull(secondFrame), false,
				model);
		// this_() runs once, before either frame is applied, and only when at least one frame is
		// set.
		if (firstFrame != -1 || secondFrame != -1) {
			newModel.this_();
		}
		if (firstFrame != -1) {
			newModel.null__2(firstFrame);
		}
		if (secondFrame != -1) {
			newModel.null__2(secondFrame);
		}
		newModel.void__19(64, 768, -50, -10, -50, true);
		return newModel;
	}

	/**
	 * Builds a spell button at id, its hover box at id + 1 and the box's children at id + 2 to id
	 * + 7, replacing whatever those ids held. Amounts and level are passed one below the shown
	 * value: amount1 3 stores 3 in byte_ and shows "%1/4" through void__10, and level 0 shows
	 * "Level 1".
	 */
	public static void case_(int id, int rune1, int rune2, int rune3, int amount1, int amount2, int amount3,
			int extraChild1, int extraChild2, int level, String name, String description, yl[] fonts, int spriteIndex,
			int usableOn, int atAction) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = 1151;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = 0;
		iface.F = id + 1;
		iface.enum_ = usableOn;
		iface.I = "Cast on";
		iface.default_ = 20;
		iface.boolean_ = 20;
		iface.assert_ = "Cast @gre@" + name;
		iface.break_ = name;
		iface.goto_ = new int[4];
		iface.byte_ = new int[4];
		iface.goto_[0] = 3;
		iface.byte_[0] = amount1;
		iface.goto_[1] = 3;
		iface.byte_[1] = amount2;
		iface.goto_[2] = 3;
		iface.byte_[2] = amount3;
		iface.goto_[3] = 3;
		iface.byte_[3] = level;
		iface.public_ = new int[4][];
		iface.public_[0] = new int[4];
		iface.public_[0][0] = 4;
		iface.public_[0][1] = 3214;
		iface.public_[0][2] = rune1;
		iface.public_[0][3] = 0;
		iface.public_[1] = new int[4];
		iface.public_[1][0] = 4;
		iface.public_[1][1] = 3214;
		iface.public_[1][2] = rune2;
		iface.public_[1][3] = 0;
		iface.public_[2] = new int[4];
		iface.public_[2][0] = 4;
		iface.public_[2][1] = 3214;
		iface.public_[2][2] = rune3;
		iface.public_[2][3] = 0;
		iface.public_[3] = new int[3];
		iface.public_[3][0] = 1;
		iface.public_[3][1] = Skill.MAGIC;
		iface.public_[3][2] = 0;
		iface.double_ = void__33(spriteIndex, "LUNARON");
		iface.e = void__33(spriteIndex, "LUNAROFF");
		yn infoBox = const__3(id + 1);
		infoBox.F = -1;
		infoBox.int_ = true;
		// Nine children, for indexes 0 to 8 below. 30016, extraChild1 and extraChild2 are
		// positioned here but not created.
		void__53(9, infoBox);
		float__12(id + 2, 1, "BOX");
		void__38(id + 2, 0, 0, 0, infoBox);
		void__57(id + 3, "Level " + (level + 1) + ": " + name, 16750623, true, true, 52, 1, fonts);
		void__38(id + 3, 90, 4, 1, infoBox);
		void__57(id + 4, description, 11495962, true, true, 52, 0, fonts);
		void__38(id + 4, 90, 21, 2, infoBox);
		void__38(30016, 14, 48, 3, infoBox);
		void__38(extraChild1, 74, 48, 4, infoBox);
		void__38(extraChild2, 130, 48, 5, infoBox);
		void__10(id + 5, amount1 + 1, rune1, fonts);
		void__38(id + 5, 26, 79, 6, infoBox);
		void__10(id + 6, amount2 + 1, rune2, fonts);
		void__38(id + 6, 87, 79, 7, infoBox);
		void__10(id + 7, amount3 + 1, rune3, fonts);
		void__38(id + 7, 142, 79, 8, infoBox);
	}

	/**
	 * Size comes from the sprite only when it loaded; otherwise width and height stay 0.
	 */
	public static void case__2(int id, int spriteId, int hoverSpriteId, String tip) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 1;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.r = Sprite.getSprite(hoverSpriteId);
		iface.u = Sprite.getSprite(hoverSpriteId);
		if (iface.e != null) {
			iface.default_ = iface.e.if__2;
			iface.boolean_ = iface.e.class_;
		}
		iface.assert_ = tip;
	}

	/**
	 * Size comes from the loaded sprite, so a missing sprite throws NullPointerException.
	 */
	public static void case__3(int id, int atAction, int contentType, int hoverType, int spriteId, String tip) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = contentType;
		iface.F = hoverType;
		ld sprite = Sprite.getSprite(spriteId);
		iface.e = sprite;
		iface.double_ = sprite;
		iface.default_ = sprite.if__2;
		iface.boolean_ = sprite.class_;
		iface.assert_ = tip;
	}

	/**
	 * Also builds a 550 by 334 hover container at hoverId with two children: the row sprite at
	 * rowId, placed at 15, 60, and the text at textId, placed at textX, textY. All of these ids
	 * are replaced. The row and text use rule value 0 on config 0.
	 */
	public static void void__7(int id, int atAction, int hoverId, int spriteId, int width, int height, String tip,
			int rowId, int rowSpriteId, String unusedText, int textId, String text, int textX, int textY) {
		yn iface = void__30(id, ch.TAB);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = hoverId;
		iface.e = Sprite.getSprite(spriteId);
		iface.default_ = width;
		iface.assert_ = tip;
		iface.boolean_ = height;
		iface = void__30(hoverId, ch.TAB);
		iface.i = hoverId;
		iface.throw_ = hoverId;
		iface.throws_ = 0;
		iface.class_ = 0;
		iface.default_ = 550;
		iface.boolean_ = 334;
		iface.int_ = true;
		iface.F = -1;
		void__47(rowId, rowSpriteId, rowSpriteId, 0, 0);
		void__26(textId, id, text, text, 0, 0);
		void__53(2, iface);
		void__38(rowId, 15, 60, 0, iface);
		void__38(textId, textX, textY, 1, iface);
	}

	/**
	 * Builds two 34 by 34 components, both with parent 22500 whatever id is. id holds the glow
	 * sprite, with a rule on configId at requiredValue. id + 1 holds the on and off icons, with a
	 * rule whose value is activeValue + 1.
	 */
	public static void void__8(int id, int requiredValue, int configId, int activeValue, int spriteIndex, String name,
			int hoverType) {
		yn iface = float__14(id);
		iface.throw_ = id;
		iface.i = 22500;
		iface.throws_ = 5;
		iface.class_ = 4;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = hoverType;
		iface.e = float__8(0, "Interfaces/CurseTab/PRAYERGLOW");
		iface.double_ = null;
		iface.default_ = 34;
		iface.boolean_ = 34;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 1;
		iface.byte_[0] = requiredValue;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
		iface.assert_ = "Activate@lre@ " + name;
		iface = float__14(id + 1);
		iface.throw_ = id + 1;
		iface.i = 22500;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.e = float__8(spriteIndex, "Interfaces/CurseTab/PRAYON");
		iface.double_ = float__8(spriteIndex, "Interfaces/CurseTab/PRAYOFF");
		iface.default_ = 34;
		iface.boolean_ = 34;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 2;
		iface.byte_[0] = activeValue + 1;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 2;
		iface.public_[0][1] = Skill.PRAYER;
		iface.public_[0][2] = 0;
	}

	/**
	 * The hover box at id + 1 has three children, built at id + 2 to id + 4.
	 */
	public static void void__9(int id, String name, String description, String archive, int index) {
		yn iface = void__30(id, ch.TAB);
		iface.throw_ = id;
		iface.i = 1151;
		iface.throws_ = 5;
		iface.class_ = 5;
		iface.this_ = 0;
		iface.F = id + 1;
		iface.default_ = 20;
		iface.boolean_ = 20;
		iface.assert_ = "Cast @gre@" + name;
		iface.break_ = name;
		iface.double_ = void__36(index, f, archive);
		iface.e = iface.double_;

		yn infoBox = const__3(id + 1);
		infoBox.F = -1;
		infoBox.int_ = true;
		void__53(3, infoBox);
		float__12(id + 2, 0, "BOX");
		void__38(id + 2, 0, 0, 0, infoBox);
		void__24(id + 3, name, 16750623, true, true, 52, 1);
		void__38(id + 3, 90, 4, 1, infoBox);
		void__24(id + 4, description, 11495962, true, true, 52, 0);
		void__38(id + 4, 90, 19, 2, infoBox);
	}

	/**
	 * The rule stores amount - 1 while the text shows the full amount: amount 5 stores 4 and reads
	 * "%1/5".
	 */
	public static void void__10(int id, int amount, int itemId, yl[] fonts) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = 1151;
		iface.throws_ = 4;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.default_ = 0;
		iface.boolean_ = 14;
		iface.switch_ = 0;
		iface.F = -1;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 3;
		iface.byte_[0] = amount - 1;
		iface.public_ = new int[1][4];
		iface.public_[0][0] = 4;
		iface.public_[0][1] = 3214;
		iface.public_[0][2] = itemId;
		iface.public_[0][3] = 0;
		iface.long_ = true;
		iface.J = fonts[0];
		iface.do__2 = true;
		iface.native_ = "%1/" + amount;
		iface.k = "";
		iface.a = 12582912;
		iface.transient_ = 49152;
	}

	/**
	 * Container with one child, the text component at id + 1, which is replaced.
	 */
	public static void case__4(int id, String message) {
		yn iface = void__30(id, ch.TAB);
		iface.i = id;
		iface.throws_ = 0;
		iface.int_ = true;
		iface.F = -1;
		const__2(id + 1, message);
		iface.const__6(1);
		iface.enum__2(0, id + 1, 0, 0);
	}

	public static void void__11(int id, int spriteIndex, String spriteName, int childId) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 0;
		iface.class_ = 0;
		iface.int_ = true;
		iface.F = -1;
		case__8(childId, spriteIndex, spriteName);
		void__53(1, iface);
		void__38(childId, 0, 0, 0, iface);
	}

	public static void void__12(int id, int atAction, int contentType, int hoverType, int spriteIndex,
			String spriteName, String tip) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = contentType;
		iface.F = hoverType;
		iface.e = float__8(spriteIndex, spriteName);
		iface.double_ = float__8(spriteIndex, spriteName);
		iface.assert_ = tip;
	}

	/**
	 * Same slot layout as float__16: the item is stored as itemId + 1 with a count of 1.
	 */
	public static void const__4(int id, int itemId, int unused1, int unused2) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.const_ = new int[] { itemId + 1 };
		iface.default_ = 1;
		iface.boolean_ = 1;
		iface.case_ = new int[] { 1 };
		iface.throws_ = 2;
		iface.float_ = new int[1];
		iface.true_ = new int[1];
	}

	public static void void__13(int id, String spriteName, int spriteIndex, int width, int height, String tip,
			int contentType, int hoverType, int atAction) {
		yn iface = float__14(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = contentType;
		iface.switch_ = 0;
		iface.F = hoverType;
		iface.e = float__8(spriteIndex, spriteName);
		iface.double_ = float__8(spriteIndex, spriteName);
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = tip;
	}

	public static void void__14(int id, String text, yl[] fonts, int fontIndex, int color, boolean centered,
			boolean shadow) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 4;
		iface.class_ = 0;
		iface.default_ = 0;
		iface.boolean_ = 11;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = -1;
		iface.long_ = centered;
		iface.do__2 = shadow;
		iface.J = fonts[fontIndex];
		iface.native_ = text;
		iface.k = "";
		iface.a = color;
	}

	public static void case__5(int id, int unused, int itemId, int childId) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 0;
		iface.class_ = 0;
		float__16(childId, itemId);
		iface.default_ = 50;
		iface.boolean_ = 50;
		iface.int_ = true;
		iface.F = -1;
		void__53(1, iface);
		void__38(childId, 0, 0, 0, iface);
	}

	public static ld void__15(int id, int spriteId) {
		return void__41(id, spriteId, spriteId);
	}

	public static void void__16(int id, int spriteId, String tip, int hoverType, int atAction, int width, int height) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = hoverType;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = tip;
		iface.static_ = true;
	}

	public static void float__5(int id, int disabledIndex, int enabledIndex, String archive) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.e = void__36(disabledIndex, f, archive);
		iface.double_ = void__36(enabledIndex, f, archive);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 5;
	}

	/**
	 * Opacity is narrowed to a byte, so values over 127 wrap: 200 is stored as -56.
	 */
	public static void const__5(int id, int opacity, int color) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.a = color;
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 11;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = (byte) opacity;
	}

	/**
	 * Two-rune form of the spell builder. The same one-below convention applies, and the box holds
	 * seven children at indexes 0 to 6.
	 */
	public static void void__17(int id, int rune1, int rune2, int amount1, int amount2, int extraChild, int level,
			String name, String description, yl[] fonts, int spriteIndex, int usableOn, int atAction) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = 1151;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = 0;
		iface.F = id + 1;
		iface.enum_ = usableOn;
		iface.I = "Cast On";
		iface.default_ = 20;
		iface.boolean_ = 20;
		iface.assert_ = "Cast @gre@" + name;
		iface.break_ = name;
		iface.goto_ = new int[3];
		iface.byte_ = new int[3];
		iface.goto_[0] = 3;
		iface.byte_[0] = amount1;
		iface.goto_[1] = 3;
		iface.byte_[1] = amount2;
		iface.goto_[2] = 3;
		iface.byte_[2] = level;
		iface.public_ = new int[3][];
		iface.public_[0] = new int[4];
		iface.public_[0][0] = 4;
		iface.public_[0][1] = 3214;
		iface.public_[0][2] = rune1;
		iface.public_[0][3] = 0;
		iface.public_[1] = new int[4];
		iface.public_[1][0] = 4;
		iface.public_[1][1] = 3214;
		iface.public_[1][2] = rune2;
		iface.public_[1][3] = 0;
		iface.public_[2] = new int[3];
		iface.public_[2][0] = 1;
		iface.public_[2][1] = Skill.MAGIC;
		iface.public_[2][2] = 0;
		iface.double_ = void__33(spriteIndex, "LUNARON");
		iface.e = void__33(spriteIndex, "LUNAROFF");
		yn infoBox = const__3(id + 1);
		infoBox.F = -1;
		infoBox.int_ = true;
		void__53(7, infoBox);
		float__12(id + 2, 0, "BOX");
		void__38(id + 2, 0, 0, 0, infoBox);
		void__57(id + 3, "Level " + (level + 1) + ": " + name, 16750623, true, true, 52, 1, fonts);
		void__38(id + 3, 90, 4, 1, infoBox);
		void__57(id + 4, description, 11495962, true, true, 52, 0, fonts);
		void__38(id + 4, 90, 19, 2, infoBox);
		void__38(30016, 33, 30, 3, infoBox);
		void__38(extraChild, 109, 30, 4, infoBox);
		void__10(id + 5, amount1 + 1, rune1, fonts);
		void__38(id + 5, 50, 66, 5, infoBox);
		void__10(id + 6, amount2 + 1, rune2, fonts);
		void__38(id + 6, 123, 66, 6, infoBox);
	}

	/**
	 * Instance form of void__53, with the same reset of existing children.
	 */
	public void const__6(int total) {
		implements_ = new int[total];
		D = new int[total];
		E = new int[total];
	}

	public static void void__18(int id, int disabledIndex, int enabledIndex, String spriteName, int requiredValue,
			int configId) {
		yn iface = float__14(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.default_ = 512;
		iface.boolean_ = 334;
		iface.switch_ = 0;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 1;
		iface.byte_[0] = requiredValue;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
		iface.e = float__8(disabledIndex, spriteName);
		iface.double_ = float__8(enabledIndex, spriteName);
	}

	/**
	 * Same layout as case_, but the box uses sprite 2 and the description, rune row and amount row
	 * sit 13 pixels lower (y 34, 61 and 92 instead of 21, 48 and 79).
	 */
	public static void float__6(int id, int rune1, int rune2, int rune3, int amount1, int amount2, int amount3,
			int extraChild1, int extraChild2, int level, String name, String description, yl[] fonts,
			int spriteIndex, int usableOn, int atAction) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = 1151;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = 0;
		iface.F = id + 1;
		iface.enum_ = usableOn;
		iface.I = "Cast on";
		iface.default_ = 20;
		iface.boolean_ = 20;
		iface.assert_ = "Cast @gre@" + name;
		iface.break_ = name;
		iface.goto_ = new int[4];
		iface.byte_ = new int[4];
		iface.goto_[0] = 3;
		iface.byte_[0] = amount1;
		iface.goto_[1] = 3;
		iface.byte_[1] = amount2;
		iface.goto_[2] = 3;
		iface.byte_[2] = amount3;
		iface.goto_[3] = 3;
		iface.byte_[3] = level;
		iface.public_ = new int[4][];
		iface.public_[0] = new int[4];
		iface.public_[0][0] = 4;
		iface.public_[0][1] = 3214;
		iface.public_[0][2] = rune1;
		iface.public_[0][3] = 0;
		iface.public_[1] = new int[4];
		iface.public_[1][0] = 4;
		iface.public_[1][1] = 3214;
		iface.public_[1][2] = rune2;
		iface.public_[1][3] = 0;
		iface.public_[2] = new int[4];
		iface.public_[2][0] = 4;
		iface.public_[2][1] = 3214;
		iface.public_[2][2] = rune3;
		iface.public_[2][3] = 0;
		iface.public_[3] = new int[3];
		iface.public_[3][0] = 1;
		iface.public_[3][1] = Skill.MAGIC;
		iface.public_[3][2] = 0;
		iface.double_ = void__33(spriteIndex, "LUNARON");
		iface.e = void__33(spriteIndex, "LUNAROFF");
		yn infoBox = const__3(id + 1);
		infoBox.int_ = true;
		infoBox.F = -1;
		void__53(9, infoBox);
		float__12(id + 2, 2, "BOX");
		void__38(id + 2, 0, 0, 0, infoBox);
		void__57(id + 3, "Level " + (level + 1) + ": " + name, 16750623, true, true, 52, 1, fonts);
		void__38(id + 3, 90, 4, 1, infoBox);
		void__57(id + 4, description, 11495962, true, true, 52, 0, fonts);
		void__38(id + 4, 90, 34, 2, infoBox);
		void__38(30016, 14, 61, 3, infoBox);
		void__38(extraChild1, 74, 61, 4, infoBox);
		void__38(extraChild2, 130, 61, 5, infoBox);
		void__10(id + 5, amount1 + 1, rune1, fonts);
		void__38(id + 5, 26, 92, 6, infoBox);
		void__10(id + 6, amount2 + 1, rune2, fonts);
		void__38(id + 6, 87, 92, 7, infoBox);
		void__10(id + 7, amount3 + 1, rune3, fonts);
		void__38(id + 7, 142, 92, 8, infoBox);
	}

	/**
	 * When the sprite is missing, the method returns after setting ids and actions, leaving a
	 * component with no sprites and no tooltip, and with the ch.TAB size.
	 */
	public static void void__19(int id, int spriteId, String tip, int contentType, int hoverType, int atAction) {
		yn iface = void__30(id, ch.TAB);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = contentType;
		iface.switch_ = 0;
		iface.F = hoverType;
		ld sprite = Sprite.getSprite(spriteId);
		if (sprite == null) {
			System.err.println("Could not load sprite " + spriteId);
			return;
		}
		iface.e = sprite;
		iface.double_ = sprite;
		iface.default_ = sprite.if__2;
		iface.boolean_ = sprite.class_;
		iface.assert_ = tip;
	}

	public static void void__20(int id, int spriteId, int width, int height, String tip, int atAction) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = tip;
	}

	/**
	 * Container sized to the sprite, with one child at childId built from the same sprite for both
	 * states. A missing sprite throws NullPointerException.
	 */
	public static void case__6(int id, int spriteId, int childId) {
		yn iface = void__30(id, ch.TAB);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 0;
		iface.class_ = 0;
		ld sprite = Sprite.getSprite(spriteId);
		iface.default_ = sprite.if__2;
		iface.boolean_ = sprite.class_;
		iface.int_ = true;
		iface.switch_ = 0;
		iface.F = -1;
		iface.instanceof_ = 0;
		void__31(childId, spriteId, spriteId);
		iface.const__6(1);
		iface.enum__2(0, childId, 0, 0);
	}

	public static void enum__4(int id, int spriteId) {
		yn iface = catch_[id];
		iface.e = Sprite.getSprite(spriteId);
	}

	/**
	 * The button at id has no sprites. Its 512 by 334 hover container at hoverId has one child,
	 * the text at hoverId + 1.
	 */
	public static void void__21(int id, int hoverId, int unused, String text) {
		yn iface = void__30(id, ch.TAB);
		iface.throw_ = id;
		iface.i = 5608;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = hoverId;
		iface.double_ = null;
		iface.e = null;
		iface.default_ = 34;
		iface.boolean_ = 34;
		iface = void__30(hoverId, ch.TAB);
		iface.throw_ = hoverId;
		iface.i = 5608;
		iface.throws_ = 0;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = -1;
		iface.default_ = 512;
		iface.boolean_ = 334;
		iface.int_ = true;
		void__60(hoverId + 1, 0, false, 0, text);
		void__53(1, iface);
		void__38(hoverId + 1, 0, 0, 0, iface);
	}

	/**
	 * Works on 24 ids around barId. barId - 12 is the button; barId - 11 to barId - 1 are reset to
	 * blank objects; barId is the container; barId + 1 to barId + 11 get their type and sprites.
	 * catch_[barId] must already have child arrays of at least 24 entries, since slot 23 is
	 * written.
	 */
	public void void__22(int barId, yl[] fonts) {
		void__55(barId - 12, 346, -1, 150, 26, "Use @gre@Special Attack");
		// void__50 skips break__2, so these replaced ids are not recorded.
		for (int childId = barId - 11; childId < barId; childId++) {
			void__50(childId);
		}
		yn iface = catch_[barId - 12];
		iface.default_ = 150;
		iface.boolean_ = 26;
		iface.F = 40005;
		iface = catch_[barId];
		iface.default_ = 150;
		iface.boolean_ = 26;
		iface.enum__2(0, barId - 12, 0, 0);
		iface.enum__2(12, barId + 1, 3, 7);
		iface.enum__2(23, barId + 12, 16, 8);
		// Each call moves children 13 to 22 up by one more pixel, so running this twice on the
		// same bar moves them by two.
		for (int index = 13; index < 23; index++) {
			iface.E[index]--;
		}
		iface = catch_[barId + 1];
		iface.throws_ = 5;
		iface.e = Sprite.getSprite(347);
		// barId + 2 to barId + 11 must already exist in catch_, since only their fields are
		// changed here.
		for (int childId = barId + 2; childId < barId + 12; childId++) {
			iface = catch_[childId];
			iface.throws_ = 5;
		}
		enum__4(barId + 2, 348);
		enum__4(barId + 3, 349);
		enum__4(barId + 4, 350);
		enum__4(barId + 5, 351);
		enum__4(barId + 6, 352);
		enum__4(barId + 7, 353);
		enum__4(barId + 8, 354);
		enum__4(barId + 9, 355);
		enum__4(barId + 10, 356);
		enum__4(barId + 11, 357);
		// 40005 and 40006 are shared by every bar and are built only on the first call.
		if (catch_[40005] == null) {
			iface = void__30(40005, ch.TAB);
			iface.int_ = true;
			iface.throws_ = 0;
			iface.class_ = 0;
			iface.F = -1;
			iface.i = 40005;
			iface.throw_ = 40005;
		}
		if (catch_[40006] == null) {
			void__60(40006, 0, false, 0, "Select to perform a special\nattack.");
		}
		void__53(1, catch_[40005]);
		void__38(40006, 0, 0, 0, catch_[40005]);
	}

	public static void void__23(int id, int parentId, int disabledSpriteId, int enabledSpriteId, int width,
			int height, String tip, int requiredValue, int atAction, int configId) {
		yn iface = void__30(id, ch.TAB);
		iface.i = parentId;
		iface.throw_ = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = 0;
		iface.default_ = width;
		iface.boolean_ = height;
		iface.switch_ = 0;
		iface.F = -1;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 1;
		iface.byte_[0] = requiredValue;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
		iface.e = Sprite.getSprite(disabledSpriteId);
		iface.double_ = Sprite.getSprite(enabledSpriteId);
		iface.assert_ = tip;
	}

	public static void const__7(int id, int configId) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.double_ = Client.yE.E[5];
		iface.default_ = 512;
		iface.boolean_ = 334;
		break_(id, configId, 1);
	}

	/**
	 * The config id follows the component id as 1000 + id - 38324, so id 38324 uses config 1000
	 * and id 38330 uses config 1006.
	 */
	public static void case__7(int id) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.double_ = Sprite.getSprite(175);
		iface.default_ = 512;
		iface.boolean_ = 334;
		break_(id, 1000 + id - 38324, 1);
	}

	public static void void__24(int id, String text, int color, boolean centered, boolean shadow, int hoverType,
			int fontIndex) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 4;
		iface.class_ = 0;
		iface.default_ = 0;
		iface.boolean_ = 0;
		iface.this_ = 0;
		iface.F = hoverType;
		iface.long_ = centered;
		iface.do__2 = shadow;
		iface.import_ = 16777215;
		iface.J = abstract_[fontIndex];
		iface.native_ = text;
		iface.k = "";
		iface.a = color;
	}

	public static void void__25(int id, int hoverSpriteId, int width, int height, String tip) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 1;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.r = Sprite.getSprite(hoverSpriteId);
		iface.u = Sprite.getSprite(hoverSpriteId);
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = tip;
	}

	/**
	 * Width is read from e and height from double_; both hold the same sprite id, and a missing
	 * sprite throws NullPointerException.
	 */
	public static void const__8(int id, int spriteId, String tip) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 1;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = iface.e.if__2;
		iface.boolean_ = iface.double_.class_;
		iface.assert_ = tip;
	}

	/**
	 * void__15 builds the child and returns its disabled sprite, which sizes this container.
	 */
	public static void float__7(int id, int spriteId, int childId) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 0;
		iface.class_ = 0;
		ld sprite = void__15(childId, spriteId);
		iface.default_ = sprite.if__2;
		iface.boolean_ = sprite.class_;
		iface.int_ = true;
		iface.F = -1;
		void__53(1, iface);
		void__38(childId, 0, 0, 0, iface);
	}

	public static void void__26(int id, int parentId, String enabledMessage, String message, int requiredValue,
			int configId) {
		yn iface = void__30(id, ch.TAB);
		iface.throw_ = id;
		iface.i = parentId;
		iface.throws_ = 8;
		iface.k = enabledMessage;
		iface.native_ = message;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 1;
		iface.byte_[0] = requiredValue;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
	}

	/**
	 * Same layout as float__4 with a single requirement. The box has five children at indexes 0 to
	 * 4, and byte_[1] stores the level from transform.break_() minus one while the title shows it
	 * unchanged.
	 */
	public static void void__27(int interfaceId, int boxId, int disabledSpriteId, int enabledSpriteId,
			int hoverSpriteId, lj transform) {
		yn iface = const__3(interfaceId);
		iface.throw_ = interfaceId;
		iface.i = 1151;
		iface.throws_ = 5;
		iface.class_ = 5;
		iface.this_ = 0;
		iface.F = boxId;

		ld enabledSprite = Sprite.getSprite(enabledSpriteId);
		ld disabledSprite = Sprite.getSprite(disabledSpriteId);
		ld hoverSprite = Sprite.getSprite(hoverSpriteId);

		iface.r = hoverSprite;
		iface.u = hoverSprite;
		iface.e = disabledSprite;
		iface.double_ = enabledSprite;
		iface.default_ = enabledSprite.if__2;
		iface.boolean_ = enabledSprite.class_;

		int itemId = transform.void__5();
		String name = id.void__11(transform.float__3()).void__4();
		iface.assert_ = "Transform @or1@" + name;
		iface.break_ = name;
		iface.goto_ = new int[2];
		iface.byte_ = new int[2];
		iface.goto_[0] = 3;
		iface.byte_[0] = 0;
		iface.goto_[1] = 3;
		iface.byte_[1] = transform.break_() - 1;
		iface.public_ = new int[2][];
		iface.public_[0] = new int[4];
		iface.public_[0][0] = 4;
		iface.public_[0][1] = 3214;
		iface.public_[0][2] = itemId;
		iface.public_[0][3] = 0;
		iface.public_[1] = new int[3];
		iface.public_[1][0] = 1;
		iface.public_[1][1] = 6;
		iface.public_[1][2] = 0;
		yn infobox = float__14(boxId);
		infobox.F = -1;
		infobox.int_ = true;
		void__53(5, infobox);
		void__24(boxId + 1, "Level " + transform.break_() + ": " + name, 16750623, true, true, 52, 1);
		void__10(boxId + 2, 1, itemId, abstract_);
		float__16(boxId + 3, itemId);
		void__38(39990, 0, 0, 0, infobox);
		void__38(boxId + 1, 90, 4, 1, infobox);
		void__38(39992, 90, 19, 2, infobox);
		void__38(boxId + 2, 87, 66, 3, infobox);
		void__38(boxId + 3, 70, 33, 4, infobox);
	}

	/**
	 * Builds "<path> <index>", keeps only the text after the last '/', appends ".png" and
	 * lowercases it. Index 3 with "Interfaces/CurseTab/PRAYON" becomes "prayon 3.png". Folders in
	 * path are dropped, so two folders with the same last segment resolve to the same file.
	 */
	public static ld float__8(int index, String path) {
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

	public static void float__9(int id, String message) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.throws_ = 0;
		iface.int_ = true;
		iface.F = -1;
		const__2(id + 1, message);
		iface.const__6(1);
		iface.enum__2(0, id + 1, 0, 0);
	}

	/**
	 * long_ is left at its default false unless centered. Size, parent and hover are not set, so i
	 * stays 0 and F stays -1 from the field initialiser.
	 */
	public static void void__28(int id, String text, yl[] fonts, int fontIndex, int color, boolean centered) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		if (centered) {
			iface.long_ = true;
		}
		iface.do__2 = true;
		iface.J = fonts[fontIndex];
		iface.native_ = text;
		iface.a = color;
		iface.throw_ = id;
		iface.throws_ = 4;
	}

	public static void void__29(int id, int spriteId, int unused, int width, int height, String tip, int contentType,
			int hoverType, int atAction) {
		yn iface = float__14(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = contentType;
		iface.switch_ = 0;
		iface.F = hoverType;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = tip;
	}

	public static void case__8(int id, int spriteIndex, String spriteName) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = float__8(spriteIndex, spriteName);
		iface.double_ = float__8(spriteIndex, spriteName);
		iface.default_ = 0;
		iface.boolean_ = 0;
	}

	/**
	 * Base factory for most builders. It replaces catch_[id] with a new yn, registers the id, and
	 * takes width and height from the ch type. Callers then override the size as needed. catch_
	 * must already be allocated with a length above id.
	 */
	public static yn void__30(int id, ch type) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.default_ = type.float_();
		iface.boolean_ = type.void_();
		iface.F = -1;
		return iface;
	}

	public static void void__31(int id, int disabledSpriteId, int enabledSpriteId) {
		yn iface = void__30(id, ch.TAB);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.default_ = 512;
		iface.boolean_ = 334;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = Sprite.getSprite(disabledSpriteId);
		iface.double_ = Sprite.getSprite(enabledSpriteId);
	}

	/**
	 * Same button-and-hover pattern as void__21. The rule value is always 1 on configId.
	 */
	public static void void__32(int id, int disabledSpriteId, int enabledSpriteId, int configId, int width,
			int height, String tip, int hoverId, int unused1, int unused2, String hoverText, yl[] fonts) {
		yn iface = void__30(id, ch.TAB);
		iface.e = Sprite.getSprite(disabledSpriteId);
		iface.double_ = Sprite.getSprite(enabledSpriteId);
		iface.goto_ = new int[1];
		iface.goto_[0] = 1;
		iface.byte_ = new int[1];
		iface.byte_[0] = 1;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
		iface.class_ = 4;
		iface.default_ = width;
		iface.F = hoverId;
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 5;
		iface.boolean_ = height;
		iface.assert_ = tip;
		iface = void__30(hoverId, ch.TAB);
		iface.int_ = true;
		iface.throws_ = 0;
		iface.class_ = 0;
		iface.F = -1;
		iface.i = hoverId;
		iface.throw_ = hoverId;
		void__60(hoverId + 1, 0, false, 0, hoverText);
		void__53(1, iface);
		void__38(hoverId + 1, 0, 0, 0, iface);
	}

	/**
	 * Factories start each component from a new yn, so any field a builder leaves unset keeps
	 * these defaults: -1 for A, F and for_, and 0, false or null elsewhere.
	 */
	public yn() {
		A = -1;
	}

	public static ld void__33(int index, String spriteName) {
		return float__8(index, spriteName);
	}

	public static void void__34(int id, Boolean unused) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.float_ = new int[1];
		iface.case_ = new int[1];
		iface.const_ = new int[1];
		iface.true_ = new int[1];
		iface.implements_ = new int[0];
		iface.D = new int[0];
		iface.E = new int[0];
		iface.null_ = false;
		iface.S = false;
		iface.protected_ = false;
		iface.case_[0] = 0;
		iface.char_ = 24;
		iface.new_ = 24;
		iface.boolean_ = 1;
		iface.default_ = 1;
		iface.i = 5292;
		iface.throw_ = id;
		iface.throws_ = 2;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
	}

	/**
	 * Same pair as void__8, but with parent 5608, no hover, and the fixed tooltip "Select".
	 */
	public static void float__10(int id, int requiredValue, int configId, int activeValue, int spriteIndex,
			String unused) {
		yn iface = float__14(id);
		iface.throw_ = id;
		iface.i = 5608;
		iface.throws_ = 5;
		iface.class_ = 4;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = -1;
		iface.e = float__8(0, "PRAYERGLOW");
		iface.double_ = null;
		iface.default_ = 34;
		iface.boolean_ = 34;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 1;
		iface.byte_[0] = requiredValue;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
		iface.assert_ = "Select";
		yn toggle = float__14(id + 1);
		toggle.throw_ = id + 1;
		toggle.i = 5608;
		toggle.throws_ = 5;
		toggle.class_ = 0;
		toggle.this_ = 0;
		toggle.switch_ = 0;
		toggle.F = -1;
		toggle.e = float__8(spriteIndex, "Prayer/PRAYON");
		toggle.double_ = float__8(spriteIndex, "Prayer/PRAYOFF");
		toggle.default_ = 34;
		toggle.boolean_ = 34;
		toggle.goto_ = new int[1];
		toggle.byte_ = new int[1];
		toggle.goto_[0] = 2;
		toggle.byte_[0] = activeValue + 1;
		toggle.public_ = new int[1][3];
		toggle.public_[0][0] = 2;
		toggle.public_[0][1] = Skill.PRAYER;
		toggle.public_[0][2] = 0;
	}

	public static void void__35(int id, String text, String tip, int color, boolean centered, boolean shadow,
			yl[] fonts, int fontIndex, int width) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 4;
		iface.class_ = 1;
		iface.default_ = width;
		iface.boolean_ = 16;
		iface.this_ = 0;
		iface.switch_ = 31;
		iface.F = -1;
		iface.long_ = centered;
		iface.do__2 = shadow;
		iface.J = fonts[fontIndex];
		iface.native_ = text;
		iface.k = "";
		iface.transient_ = color;
		iface.a = color;
		iface.assert_ = tip;
	}

	/**
	 * The "headicons" name at index 0 always yields null, before the cache is read.
	 */
	public static ld void__36(int index, ki loader, String name) {
		if (name.equals("headicons") && index == 0) {
			return null;
		}
		// cache key combines the name hash with the sprite index
		long key = (kn.float__2(name) << 8) + index;
		// The hash is shifted by only 8 bits, so an index of 256 or more reaches into the next
		// hash's range: hash 1 with index 256 gives 512, the same key as hash 2 with index 0.
		ld sprite = (ld) final_.get(key);
		if (sprite != null) {
			return sprite;
		}
		try {
			sprite = new ld(loader, name, index);
			final_.put(sprite, key);
			return sprite;
		} catch (Exception exception) {
			System.out.println("Unable to load sprite: " + name + " " + index);
			return null;
		}
	}

	public static void float__11(int id) {
		yn iface = float__14(id);
		iface.throws_ = 6;
		iface.if__2 = 11;
		iface.continue_ = 11;
		int spriteId = 9846;
		iface.extends_ = 6;
		iface.finally_ = 6;
		iface.package_ = 0;
		iface.false_ = 2000;
		iface.g = 40;
		iface.try_ = 1800;
		iface.boolean_ = 150;
		iface.default_ = 150;
	}

	/**
	 * Opacity wraps as in const__5, and the tooltip is always "Select".
	 */
	public static void void__37(int id, int opacity, int color, boolean filled, int width, int height) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.a = color;
		iface.H = filled;
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 3;
		iface.class_ = 5;
		iface.this_ = 0;
		iface.switch_ = (byte) opacity;
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = "Select";
	}

	/**
	 * Index is the slot in the parent's child arrays, not an id. An index at or above the size
	 * given to void__53 or const__6 throws ArrayIndexOutOfBoundsException. A parent with no arrays
	 * yet throws NullPointerException.
	 */
	public static void void__38(int childId, int x, int y, int index, yn parent) {
		parent.implements_[index] = childId;
		parent.D[index] = x;
		parent.E[index] = y;
	}

	public static yn case__9(int id) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 0;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.default_ = 512;
		iface.boolean_ = 334;
		iface.switch_ = 0;
		iface.F = 0;
		return iface;
	}

	public static void void__39(int id, int spriteId, String tip, int width, int height) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 1;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = tip;
	}

	public static void float__12(int id, int spriteIndex, String spriteName) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = void__33(spriteIndex, spriteName);
		iface.default_ = 0;
		iface.boolean_ = 0;
		iface.assert_ = "";
	}

	public static void void__40(int id, String name) {
		yn iface = catch_[id];
		iface.assert_ = "Activate@or2@ " + name;
	}

	public static ld void__41(int id, int disabledSpriteId, int enabledSpriteId) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 1;
		iface.this_ = 0;
		iface.default_ = 20;
		iface.boolean_ = 20;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = Sprite.getSprite(disabledSpriteId);
		iface.double_ = Sprite.getSprite(enabledSpriteId);
		return iface.e;
	}

	public static void void__42(int id, int opacity, int color, boolean filled, int width, int height,
			int contentType) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.a = color;
		iface.H = filled;
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 3;
		iface.this_ = contentType;
		iface.switch_ = (byte) opacity;
		iface.default_ = width;
		iface.boolean_ = height;
	}

	public static void float__13(int id, int width, int height, int zoom) {
		yn iface = case__9(id);
		iface.i = 17011;
		iface.throws_ = 6;
		iface.false_ = zoom;
		iface.g = 40;
		iface.try_ = 1900;
		iface.boolean_ = height;
		iface.default_ = width;
		iface.F = -1;
	}

	/**
	 * Sized 512 by 700 with F -1, unlike case__9 and void__48, which use 512 by 334 with F 0.
	 */
	public static yn float__14(int id) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 0;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.default_ = 512;
		iface.boolean_ = 700;
		iface.switch_ = 0;
		iface.F = -1;
		return iface;
	}

	/**
	 * const_ and case_ get width * height entries, so a 4 by 7 grid has 28 slots. float_, true_
	 * and C are fixed at 20 entries and synchronized_ at 6. An options array longer than 6 throws
	 * ArrayIndexOutOfBoundsException, and null leaves all six actions null.
	 */
	public static void void__43(yn iface, int width, int height, int padX, int padY, String[] options) {
		iface.default_ = width;
		iface.boolean_ = height;
		iface.const_ = new int[width * height];
		iface.case_ = new int[width * height];
		iface.protected_ = false;
		iface.null_ = false;
		iface.char_ = padX;
		iface.new_ = padY;
		iface.float_ = new int[20];
		iface.true_ = new int[20];
		iface.C = new ld[20];
		iface.synchronized_ = new String[6];
		if (options != null) {
			for (int index = 0; index < options.length; index++) {
				iface.synchronized_[index] = options[index];
			}
		}
		iface.throws_ = 2;
	}

	/**
	 * Same as case_, but the rune row is at y 30, the amounts are at y 66, and the box uses sprite
	 * 0.
	 */
	public static void void__44(int id, int rune1, int rune2, int rune3, int amount1, int amount2, int amount3,
			int extraChild1, int extraChild2, int level, String name, String description, yl[] fonts,
			int spriteIndex, int usableOn, int atAction) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = 1151;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = 0;
		iface.F = id + 1;
		iface.enum_ = usableOn;
		iface.I = "Cast on";
		iface.default_ = 20;
		iface.boolean_ = 20;
		iface.assert_ = "Cast @gre@" + name;
		iface.break_ = name;
		iface.goto_ = new int[4];
		iface.byte_ = new int[4];
		iface.goto_[0] = 3;
		iface.byte_[0] = amount1;
		iface.goto_[1] = 3;
		iface.byte_[1] = amount2;
		iface.goto_[2] = 3;
		iface.byte_[2] = amount3;
		iface.goto_[3] = 3;
		iface.byte_[3] = level;
		iface.public_ = new int[4][];
		iface.public_[0] = new int[4];
		iface.public_[0][0] = 4;
		iface.public_[0][1] = 3214;
		iface.public_[0][2] = rune1;
		iface.public_[0][3] = 0;
		iface.public_[1] = new int[4];
		iface.public_[1][0] = 4;
		iface.public_[1][1] = 3214;
		iface.public_[1][2] = rune2;
		iface.public_[1][3] = 0;
		iface.public_[2] = new int[4];
		iface.public_[2][0] = 4;
		iface.public_[2][1] = 3214;
		iface.public_[2][2] = rune3;
		iface.public_[2][3] = 0;
		iface.public_[3] = new int[3];
		iface.public_[3][0] = 1;
		iface.public_[3][1] = Skill.MAGIC;
		iface.public_[3][2] = 0;
		iface.double_ = void__33(spriteIndex, "LUNARON");
		iface.e = void__33(spriteIndex, "LUNAROFF");
		yn infobox = const__3(id + 1);
		infobox.F = -1;
		infobox.int_ = true;
		void__53(9, infobox);
		float__12(id + 2, 0, "BOX");
		void__38(id + 2, 0, 0, 0, infobox);
		void__57(id + 3, "Level " + (level + 1) + ": " + name, 16750623, true, true, 52, 1, fonts);
		void__38(id + 3, 90, 4, 1, infobox);
		void__57(id + 4, description, 11495962, true, true, 52, 0, fonts);
		void__38(id + 4, 90, 19, 2, infobox);
		void__38(30016, 10, 30, 3, infobox);
		void__38(extraChild1, 70, 30, 4, infobox);
		void__38(extraChild2, 124, 30, 5, infobox);
		void__10(id + 5, amount1 + 1, rune1, fonts);
		void__38(id + 5, 26, 66, 6, infobox);
		void__10(id + 6, amount2 + 1, rune2, fonts);
		void__38(id + 6, 87, 66, 7, infobox);
		void__10(id + 7, amount3 + 1, rune3, fonts);
		void__38(id + 7, 142, 66, 8, infobox);
	}

	/**
	 * catch_[id] must already exist. The hover container is rebuilt on each call, but an existing
	 * tooltip text at hoverId + 1 is kept, so a later call with different text does not change it.
	 */
	public static void void__45(int id, int hoverId, String tooltip, yl[] fonts) {
		yn iface = catch_[id];
		iface.F = hoverId;
		iface = const__3(hoverId);
		iface.int_ = true;
		iface.throws_ = 0;
		iface.class_ = 0;
		iface.F = -1;
		iface.i = hoverId;
		iface.throw_ = hoverId;
		if (catch_[hoverId + 1] == null) {
			void__60(hoverId + 1, 0, false, 0, tooltip);
		}
		void__53(1, iface);
		void__38(hoverId + 1, 0, 0, 0, iface);
	}

	public static void void__46(int id, int spriteId, String tip) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 1;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = iface.e.if__2;
		iface.boolean_ = iface.double_.class_;
		iface.assert_ = tip;
	}

	public static void void__47(int id, int disabledSpriteId, int enabledSpriteId, int requiredValue, int configId) {
		yn iface = void__30(id, ch.TAB);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.default_ = 512;
		iface.boolean_ = 334;
		iface.switch_ = 0;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 1;
		iface.byte_[0] = requiredValue;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
		iface.e = Sprite.getSprite(disabledSpriteId);
		iface.double_ = Sprite.getSprite(enabledSpriteId);
	}

	/**
	 * Same pair as void__8, with parent 5608 and sprite ids instead of names. id + 1 takes
	 * spriteOn as e and spriteOff as double_.
	 */
	public static void float__15(int id, int requiredValue, int configId, int activeValue, int spriteOn,
			int spriteOff, String name) {
		yn iface = void__30(id, ch.TAB);
		iface.throw_ = id;
		iface.i = 5608;
		iface.throws_ = 5;
		iface.class_ = 4;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = -1;
		iface.e = Sprite.getSprite(332);
		iface.double_ = null;
		iface.default_ = 34;
		iface.boolean_ = 34;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 1;
		iface.byte_[0] = requiredValue;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
		iface.assert_ = "Activate@or2@ " + name;
		yn toggle = void__30(id + 1, ch.TAB);
		toggle.throw_ = id + 1;
		toggle.i = 5608;
		toggle.throws_ = 5;
		toggle.class_ = 0;
		toggle.this_ = 0;
		toggle.switch_ = 0;
		toggle.F = -1;
		toggle.e = Sprite.getSprite(spriteOn);
		toggle.double_ = Sprite.getSprite(spriteOff);
		toggle.default_ = 34;
		toggle.boolean_ = 34;
		toggle.goto_ = new int[1];
		toggle.byte_ = new int[1];
		toggle.goto_[0] = 2;
		toggle.byte_[0] = activeValue + 1;
		toggle.public_ = new int[1][3];
		toggle.public_[0][0] = 2;
		toggle.public_[0][1] = Skill.PRAYER;
		toggle.public_[0][2] = 0;
	}

	/**
	 * Swaps the const_ and case_ entries together so each slot's contents and count stay paired.
	 * Both indexes must be in range for both arrays.
	 */
	public void case__10(int first, int second) {
		int temp = const_[first];
		const_[first] = const_[second];
		const_[second] = temp;
		temp = case_[first];
		case_[first] = case_[second];
		case_[second] = temp;
	}

	public static yn void__48(int id) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 0;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.default_ = 512;
		iface.boolean_ = 334;
		iface.switch_ = 0;
		iface.F = 0;
		return iface;
	}

	public static void void__49(int id, yl[] fonts, int fontIndex) {
		yn iface = catch_[id];
		iface.J = fonts[fontIndex];
	}

	public static void void__50(int id) {
		catch_[id] = new yn();
	}

	public static void void__51(int id, String text, yl[] fonts, int fontIndex, int color) {
		yn iface = case__9(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 4;
		iface.class_ = 0;
		iface.default_ = 174;
		iface.boolean_ = 11;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = -1;
		iface.long_ = false;
		iface.do__2 = true;
		iface.J = fonts[fontIndex];
		iface.native_ = text;
		iface.k = "";
		iface.a = color;
		iface.transient_ = 0;
		iface.import_ = 0;
		iface.l = 0;
	}

	public static void void__52(int id, int disabledSpriteId, int enabledSpriteId, int configId, int width,
			int height, String tip) {
		yn iface = const__3(id);
		iface.e = Sprite.getSprite(disabledSpriteId);
		iface.double_ = Sprite.getSprite(enabledSpriteId);
		iface.byte_ = new int[1];
		iface.byte_[0] = 1;
		iface.goto_ = new int[1];
		iface.goto_[0] = 1;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
		iface.class_ = 4;
		iface.default_ = width;
		iface.F = -1;
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 5;
		iface.boolean_ = height;
		iface.assert_ = tip;
	}

	/**
	 * Must run before void__38 on a parent. It replaces all three child arrays, so children set
	 * earlier are dropped, and every later index must be below total.
	 */
	public static void void__53(int total, yn iface) {
		iface.implements_ = new int[total];
		iface.D = new int[total];
		iface.E = new int[total];
	}

	/**
	 * Same layout as void__7, but the button, row and text all carry the same rule on configId at
	 * requiredValue.
	 */
	public static void void__54(int id, int atAction, int hoverId, int disabledSpriteId, int enabledSpriteId,
			int width, int height, int configId, int requiredValue, String tip, int rowId, int rowDisabledSpriteId,
			int rowEnabledSpriteId, String unusedText, int textId, String enabledMessage, String message, int textX,
			int textY) {
		yn iface = void__30(id, ch.TAB);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = hoverId;
		iface.e = Sprite.getSprite(disabledSpriteId);
		iface.double_ = Sprite.getSprite(enabledSpriteId);
		iface.default_ = width;
		iface.assert_ = tip;
		iface.boolean_ = height;
		iface.goto_ = new int[1];
		iface.byte_ = new int[1];
		iface.goto_[0] = 1;
		iface.byte_[0] = requiredValue;
		iface.public_ = new int[1][3];
		iface.public_[0][0] = 5;
		iface.public_[0][1] = configId;
		iface.public_[0][2] = 0;
		iface = void__30(hoverId, ch.TAB);
		iface.i = hoverId;
		iface.throw_ = hoverId;
		iface.throws_ = 0;
		iface.class_ = 0;
		iface.default_ = 550;
		iface.boolean_ = 334;
		iface.int_ = true;
		iface.F = -1;
		void__47(rowId, rowDisabledSpriteId, rowEnabledSpriteId, requiredValue, configId);
		void__26(textId, id, enabledMessage, message, requiredValue, configId);
		void__53(2, iface);
		void__38(rowId, 15, 60, 0, iface);
		void__38(textId, textX, textY, 1, iface);
	}

	public static void void__55(int id, int disabledSpriteId, int enabledSpriteId, int width, int height,
			String tip) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.e = Sprite.getSprite(disabledSpriteId);
		if (enabledSpriteId == disabledSpriteId) {
			iface.double_ = Sprite.getSprite(disabledSpriteId);
		} else {
			iface.double_ = Sprite.getSprite(enabledSpriteId);
		}
		iface.assert_ = tip;
		iface.this_ = 0;
		iface.class_ = 1;
		iface.default_ = width;
		iface.F = 52;
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 5;
		iface.boolean_ = height;
	}

	/**
	 * The slot stores one above the item id, so item 100 is held as 101, with a count of 1 in
	 * case_.
	 */
	public static void float__16(int id, int itemId) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 2;
		iface.const_ = new int[] { itemId + 1 };
		iface.default_ = 1;
		iface.boolean_ = 1;
		iface.case_ = new int[] { 1 };
		iface.throws_ = 2;
		iface.float_ = new int[1];
		iface.true_ = new int[1];
	}

	public static void void__56(int id, int spriteId, int width, int height, String tip, int contentType,
			int hoverType, int atAction) {
		yn iface = float__14(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = atAction;
		iface.this_ = contentType;
		iface.switch_ = 0;
		iface.F = hoverType;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = width;
		iface.boolean_ = height;
		iface.assert_ = tip;
	}

	public static void void__57(int id, String text, int color, boolean centered, boolean shadow, int hoverType,
			int fontIndex, yl[] fonts) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 4;
		iface.class_ = 0;
		iface.default_ = 0;
		iface.boolean_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = hoverType;
		iface.long_ = centered;
		iface.do__2 = shadow;
		iface.J = fonts[fontIndex];
		iface.native_ = text;
		iface.a = color;
	}

	public static void void__58(int id, int unused, int itemId, int childId) {
		yn iface = const__3(id);
		iface.i = id;
		iface.throw_ = id;
		iface.throws_ = 0;
		iface.class_ = 0;
		float__16(childId, itemId);
		iface.default_ = 50;
		iface.boolean_ = 50;
		iface.int_ = true;
		iface.F = -1;
		void__53(1, iface);
		void__38(childId, 0, 0, 0, iface);
	}

	public static void void__59(int id, int spriteId) {
		yn iface = catch_[id] = new yn();
		break__2(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 5;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.switch_ = 0;
		iface.F = 52;
		iface.e = Sprite.getSprite(spriteId);
		iface.double_ = Sprite.getSprite(spriteId);
		iface.default_ = 512;
		iface.boolean_ = 334;
		iface.B = true;
	}

	/**
	 * Opacity wraps as in const__5.
	 */
	public static void void__60(int id, int opacity, boolean filled, int color, String message) {
		yn iface = const__3(id);
		iface.throw_ = id;
		iface.i = id;
		iface.throws_ = 9;
		iface.switch_ = (byte) opacity;
		iface.H = filled;
		iface.F = -1;
		iface.class_ = 0;
		iface.this_ = 0;
		iface.a = color;
		iface.native_ = message;
	}
}
