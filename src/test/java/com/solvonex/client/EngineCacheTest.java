/*
 * Tests NodeCache's least-recently-used eviction, its lookup of keys that share a bucket, and that
 * clear resets it to full capacity. Each test fills a small cache through put and reads it back
 * through get, which also counts as a use. The last test checks that DelegatingNode.render copies
 * its delegate's height and draws it once through ModelRasterizer.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EngineCacheTest {

	@Test
	void evictsTheLeastRecentlyUsedNode() {
		NodeCache cache = new NodeCache(2);
		CacheNode a = new CacheNode();
		CacheNode b = new CacheNode();
		cache.put(a, 1L);
		cache.put(b, 2L);
		// Reading a here makes b the least recently used entry, so the third put at capacity 2
		// must evict b and keep a.
		assertSame(a, cache.get(1L)); // a is now the most recent
		cache.put(new CacheNode(), 3L);
		assertSame(a, cache.get(1L));
		assertNull(cache.get(2L));
		assertNotNull(cache.get(3L));
	}

	@Test
	void keysThatShareABucketStayApart() {
		NodeCache cache = new NodeCache(4);
		CacheNode a = new CacheNode();
		CacheNode b = new CacheNode();
		cache.put(a, 5L);
		// The two keys are 5 and 7173, which differ by 7 × 1024; each must still return its own
		// node, and 1029, which was never stored, must miss.
		cache.put(b, 5L + 1024 * 7);
		assertSame(a, cache.get(5L));
		assertSame(b, cache.get(5L + 1024 * 7));
		assertNull(cache.get(5L + 1024));
	}

	@Test
	void clearEmptiesAndRestoresCapacity() {
		NodeCache cache = new NodeCache(1);
		cache.put(new CacheNode(), 1L);
		cache.clear();
		assertNull(cache.get(1L));
		CacheNode a = new CacheNode();
		CacheNode b = new CacheNode();
		cache.put(a, 2L);
		cache.put(b, 3L);
		// With capacity 1 restored after clear, putting b evicts a.
		assertNull(cache.get(2L));
		assertSame(b, cache.get(3L));
	}

	@Test
	void renderTakesTheDelegatesHeightAndDrawsIt() {
		Model model = new Model();
		model.modelHeight = 77;
		DelegatingNode node = new DelegatingNode() {
			@Override
			public Model getDelegate() {
				return model;
			}
		};
		int before = ModelRasterizer.drawn;
		// The counter ModelRasterizer.drawn is static, so the test compares it against its value
		// just before the call rather than against zero.
		node.render(0, 0, 0, 0, 0, 1, 2, 3, 4, 5);
		assertEquals(77, node.modelHeight);
		assertEquals(before + 1, ModelRasterizer.drawn);
		DelegatingNode empty = new DelegatingNode();
		empty.render(0, 0, 0, 0, 0, 1, 2, 3, 4, 5);
		// A plain DelegatingNode with no delegate is expected to set modelHeight to 1000.
		assertEquals(1000, empty.modelHeight);
	}
}
