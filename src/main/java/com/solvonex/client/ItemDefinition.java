package com.solvonex.client;

/**
 * An item definition as worn (an appearance part of 512 + id): body and head models per gender
 * (0 male, 1 female), and the ambient light it gives its wearer. Loaded from "item.dat" of the
 * config archive: a u16 count, then per item opcodes until 0, in the style of SceneryDefinition: 1 the name
 * (ending with 10); 2 u16 model id; 3 u16 model zoom; 4 u8 ambient light; 5 and 6 the body and
 * the head models of a gender: u8 gender, then a u8 count and as many u16 model ids.
 */
public final class ItemDefinition {
	/** The table by id, and how many there are. */
	public static ItemDefinition[] table = new ItemDefinition[0];
	public static int count;
	/** Ambient light for the wearer's model; 0 = none. */
	public int ambientLight;
	/** Per gender; an entry is null while it is not loaded. */
	public Model[][] bodyModels = {new Model[0], new Model[0]};
	public Model[][] headModels = {new Model[0], new Model[0]};

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				name = buf.readLine();
			} else if (code == 2) {
				modelId = buf.readUnsignedShort();
			} else if (code == 3) {
				modelZoom = buf.readUnsignedShort();
			} else if (code == 4) {
				ambientLight = buf.readUnsignedByte();
			} else if (code == 5) {
				bodyModels[buf.readUnsignedByte()] = BodyKit.models(buf);
			} else if (code == 6) {
				headModels[buf.readUnsignedByte()] = BodyKit.models(buf);
			} else {
				System.out.println("Error unrecognised item config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("item.dat"));
		count = buf.readUnsignedShort();
		table = new ItemDefinition[count];
		for (int i = 0; i < count; i++) {
			table[i] = new ItemDefinition();
			table[i].decode(buf);
		}
	}

	public static ItemDefinition get(int id) {
		return table[id];
	}

	public boolean isBodyLoaded(int gender) {
		return BodyKit.loaded(bodyModels[gender]);
	}

	public Model getBodyModel(int gender) {
		return bodyModels[gender].length == 0 ? null : new Model(bodyModels[gender]);
	}

	public boolean isHeadLoaded(int gender) {
		return BodyKit.loaded(headModels[gender]);
	}

	public Model getHeadModel(int gender) {
		return headModels[gender].length == 0 ? null : new Model(headModels[gender]);
	}

	// As an inventory item (interface components, InterfaceComponent): its name, model id and model zoom.
	public String name;
	public int modelId;
	public int modelZoom;

	public String getName() {
		return name;
	}

	/** The model shown for a stack of amount; every amount shows the item's own model. */
	public Model getStackModel(int amount) {
		return Model.get(modelId);
	}
}
