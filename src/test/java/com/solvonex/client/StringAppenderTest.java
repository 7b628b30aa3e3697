/*
 * Checks a builder that renders an object's fields as text in a chosen style. The fields come
 * either from explicit append calls or from reflection over declared fields. Styles decide the
 * prefix and layout: class name with hex identity hash, short class name, no name, or values
 * alone. Reflection walks up through superclasses, skips static fields and by default transient
 * ones, and writes identity text when it meets an object again during that object's own rendering.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class StringAppenderTest {

	static class Base {
		int x = 1;
	}

	/**
	 * Item mixes an inherited field, a transient field and a static field, so the reflection tests
	 * can show which kinds get written.
	 */
	static class Item extends Base {
		String name = "p";
		Item next;
		transient int t = 5;
		static int s = 9;
	}

	static class Node {
		String name;
		Node next;

		Node(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			// Rendering by reflection writes next through its own toString. That recursion is what
			// the cycle test relies on.
			return StringAppender.objectToString(this, ToStringStyle.NO_CLASS_NAME_STYLE);
		}
	}

	private static String id(Object o) {
		// Matches the hash part of Object.toString, so the tests can build the expected prefixes
		// here.
		return Integer.toHexString(System.identityHashCode(o));
	}

	private static String fields(Object o, ToStringStyle style) {
		return new StringAppender(o, style).append("a", 1).append("b", "x").toString();
	}

	@Test
	void eachStyleWritesTheSameFields() {
		Item o = new Item();
		String cls = Item.class.getName();
		assertEquals(cls + "@" + id(o) + "[a=1,b=x]", new StringAppender(o).append("a", 1).append("b", "x").toString());
		assertEquals(cls + "@" + id(o) + "[a=1,b=x]", fields(o, ToStringStyle.DEFAULT_STYLE));
		assertEquals("StringAppenderTest.Item[a=1,b=x]", fields(o, ToStringStyle.SHORT_PREFIX_STYLE));
		assertEquals("[a=1,b=x]", fields(o, ToStringStyle.NO_CLASS_NAME_STYLE));
		assertEquals("1,x", fields(o, ToStringStyle.SIMPLE_STYLE));
		assertEquals("[]", new StringAppender(o, ToStringStyle.NO_CLASS_NAME_STYLE).toString());
		assertEquals("<null>", new StringAppender(null).toString());
	}

	@Test
	void primitivesArraysAndNulls() {
		StringAppender b = new StringAppender(new Object(), ToStringStyle.NO_CLASS_NAME_STYLE);
		// A value appended without a name prints bare. A false detail flag cuts arrays and
		// collections down to <size=N> and an object down to its short class name in angle
		// brackets. Nested arrays print in braces, and lists print through their own toString.
		b.append(7).append("l", 5L).append("s", (short) 3).append("y", (byte) 4).append("c", 'c')
				.append("f", 1.5f).append("d", 2.5).append("z", true).append("n", (Object) null)
				.append("i", new int[] { 1, 2 }).append("o", new Object[] { "a", null, new int[] { 3 } })
				.append("ls", new long[] { 1, 2 }, false).append("ch", new char[] { 'a', 'b' })
				.append("bo", new boolean[] { true }).append("da", new double[] { 1.0 })
				.append("fa", new float[] { 2.0f }).append("ba", new byte[] { 9 }).append("sa", new short[] { 8 })
				.append("na", (int[]) null).append("list", List.of(1, 2)).append("sum", List.of(1, 2), false)
				.append("obj", new Base(), false);
		assertEquals("[7,l=5,s=3,y=4,c=c,f=1.5,d=2.5,z=true,n=<null>,i={1,2},o={a,<null>,{3}},ls=<size=2>,"
				+ "ch={a,b},bo={true},da={1.0},fa={2.0},ba={9},sa={8},na=<null>,list=[1, 2],sum=<size=2>,"
				+ "obj=<StringAppenderTest.Base>]", b.toString());
	}

	@Test
	void spliceAnotherToStringAndIdentity() {
		Object o = new Object();
		// The text between the outer brackets of a given toString is added as more fields. Text
		// with no brackets adds nothing, and so does null.
		StringAppender b = new StringAppender(o, ToStringStyle.NO_CLASS_NAME_STYLE).appendSuper("Base[x=1,y=2]").append("z", 3)
				.appendToString("Other[w=4]").appendToString("no brackets").appendToString(null);
		assertEquals("[x=1,y=2,z=3,w=4]", b.toString());
		// The plain Object.toString form, class name @ identity hash, is written even in the
		// simple style.
		StringAppender identity = new StringAppender(o, ToStringStyle.SIMPLE_STYLE).appendAsObjectToString(o);
		assertEquals("java.lang.Object@" + id(o), identity.toString());
	}

	@Test
	void reflectionReadsDeclaredFieldsUpTheHierarchy() {
		Item o = new Item();
		String head = Item.class.getName() + "@" + id(o);
		// Fields of the class come before those of its superclass. s is static and t is transient,
		// so both are left out.
		assertEquals(head + "[name=p,next=<null>,x=1]", StringAppender.objectToString(o));
		assertEquals("[name=p,next=<null>,t=5,x=1]", StringAppender.objectToString(o, ToStringStyle.NO_CLASS_NAME_STYLE, true));
		// Naming Item as the last class stops the walk before Base, so x is absent.
		assertEquals("[name=p,next=<null>]", StringAppender.toStringWithClass(o, ToStringStyle.NO_CLASS_NAME_STYLE, false, Item.class));
		assertEquals("[{1,2}]", StringAppender.objectToString(new int[] { 1, 2 }, ToStringStyle.NO_CLASS_NAME_STYLE));
		assertEquals("<null>", StringAppender.objectToString(null));
	}

	@Test
	void cyclesEndInTheIdentityText() {
		Node a = new Node("a");
		Node b = new Node("b");
		a.next = b;
		b.next = a;
		// When rendering reaches a again inside a's own text, it writes a's identity form instead
		// of recursing without end.
		String expected = "[name=a,next=[name=b,next=" + Node.class.getName() + "@" + id(a) + "]]";
		assertEquals(expected, a.toString());
		// the registry is emptied after each text, so a second call gives the same
		assertEquals(expected, a.toString());
		Object[] self = new Object[1];
		self[0] = self;
		assertEquals("[s={" + self.getClass().getName() + "@" + id(self) + "}]",
				new StringAppender(new Object(), ToStringStyle.NO_CLASS_NAME_STYLE).append("s", self).toString());
	}

	@Test
	void defaultStyleCanBeChangedButNotToNull() {
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> StringAppender.setDefaultStyle(null));
		assertEquals("The style must not be null", e.getMessage());
		try {
			StringAppender.setDefaultStyle(ToStringStyle.NO_CLASS_NAME_STYLE);
			assertEquals("[a=1]", new StringAppender(new Object()).append("a", 1).toString());
		} finally {
			// The default style is static and shared by every test, so it is put back even if an
			// assertion fails.
			StringAppender.setDefaultStyle(ToStringStyle.DEFAULT_STYLE);
		}
	}

	@Test
	void stylesDeserialiseAsTheSharedInstances() throws Exception {
		for (ToStringStyle style : new ToStringStyle[] { ToStringStyle.DEFAULT_STYLE, ToStringStyle.SHORT_PREFIX_STYLE, ToStringStyle.NO_CLASS_NAME_STYLE, ToStringStyle.SIMPLE_STYLE }) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(style);
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
				assertSame(style, in.readObject());
			}
		}
	}
}
