package com.solvonex.client;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

/**
 * Sprite metadata and pixels read from the gzip sprite archive, plus static tables that look
 * sprites up by id and by name.
 */
public final class Sprite {

    private int originY;
    private static final AtomicInteger loadedCount = new AtomicInteger();
    private int[] pixels;
    private int height;
    private int originX;
    public static DrawableSprite sprites[];
    public static DrawableSprite backgroundSprite;
	public static BufferedImage backgroundImage = null;
	private String name;
    public static int spriteCount;
    public static Sprite[] spriteData;
	private static final Logger log = Logger.getLogger(Sprite.class.getName());
    /**
     * The width of this sprite.
     */
    private int width;

    /**
     * Reads background.png from the cache directory. If the file is absent, it fetches the image
     * and saves it there first. It then re-encodes the image as PNG bytes for a DrawableSprite. I/O errors
     * are only printed, leaving backgroundSprite unchanged.
     */
    public static void loadBackground() {
    	final String cacheDir = ClientPaths.cacheDir();
		try {
			File f = new File(cacheDir, "background.png");
			if(f.exists()) {
				backgroundImage = ImageIO.read(f);
				if(backgroundImage != null) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					ImageIO.write(backgroundImage, "png", baos);
					backgroundSprite = new DrawableSprite(baos.toByteArray());
				}
			} else {
				backgroundImage = ImageIO.read(new URL("http://i.imgur.com/OJFfbal.png"));
				if(backgroundImage != null) {
					ImageIO.write(backgroundImage, "png", f);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					ImageIO.write(backgroundImage, "png", baos);
					backgroundSprite = new DrawableSprite(baos.toByteArray());
				}
			} 
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * The id for this sprite.
     */
    private int id = -1;

    /**
     * Keys are lowercase names. Each value is whatever id was read before opcode 2, so opcode 1
     * must come first or the name maps to -1.
     */
    private static final ConcurrentMap<String, Integer> spriteIds = new ConcurrentHashMap<>();

    public void setPixels(int[] value) {
        pixels = value;
    }

    /**
     * Reads opcode-tagged fields until opcode 0. Unknown opcodes consume no data. Shorts are
     * signed, so stored values above 32767 come back negative.
     */
    private static Sprite readSprite(DataInputStream stream) throws IOException {
        Sprite sprite = new Sprite();

        while (true) {
            byte opcode = stream.readByte();
            if (opcode == 0) {
                return sprite;
            } else if (opcode == 1) {
                sprite.id = stream.readShort();
            } else if (opcode == 2) {
                String name = sprite.name = stream.readUTF().toLowerCase();
            	spriteIds.put(name, sprite.id);
            } else if (opcode == 3) {
                sprite.originX = stream.readShort();
            } else if (opcode == 4) {
                sprite.originY = stream.readShort();
            } else if (opcode == 5) {
                sprite.width = stream.readShort();
            } else if (opcode == 6) {
                sprite.height = stream.readShort();
            } else if (opcode == 7) {
                // pixelCount counts ints and the byte buffer is four times that, e.g. a 16x16 sprite
                // is 256 ints, 1024 bytes. The loop repeats because one read may return fewer
                // bytes than asked.
                int pixelCount = stream.readInt();
                int byteCount = pixelCount * 4;
                byte[] bytes = new byte[byteCount];
                for (int read = 0; read < byteCount; read += stream.read(bytes, read, byteCount - read)) {
                }
                int[] colors = new int[pixelCount];
                // ByteBuffer is big-endian by default, so the first byte of each group of four is
                // the int's highest byte.
                ByteBuffer.wrap(bytes).asIntBuffer().get(colors);
                sprite.pixels = colors;
            }

        }
    }

    public Sprite() {
        name = "name";
        width = 0;
        height = 0;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getOriginY() {
        return originY;
    }

    public void setOriginY(int value) {
        originY = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int getOriginX() {
        return originX;
    }

    public void setOriginX(int value) {
        originX = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) { name = value; }

    public int getWidth() {
        return width;
    }
    
    public void setId(int value) {
        id = value;
    }

    /**
     * The path is ClientPaths.cacheDir() with the name appended directly, so the prefix must end in a separator.
     * Returns true only if the file existed and was deleted.
     */
    public static boolean deleteSpritesFile() {
    	File spriteDat = new File(ClientPaths.cacheDir() + "sprites.dat");
    	if(spriteDat.exists())
    		return spriteDat.delete();
    	return false;
    }

    /**
     * Reads the sprite count, then hands the one shared stream to SpriteUnpacker workers and waits on the
     * latch for all of them. The arrays are allocated only on the first call, so a later call
     * keeps the earlier sizes.
     */
    public static void loadSprites() {
    	final String cacheDir = ClientPaths.cacheDir();
    	PacketBuffer buffer = new PacketBuffer(FileLoader.readAll(cacheDir + "sprites.dat"));
        try (DataInputStream stream = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(buffer.data)))) {
            int length = stream.readInt();
            log.info("Sprites Loaded: " + length);
            if (spriteData == null) {
                spriteData = new Sprite[length];
                sprites = new DrawableSprite[length];
            }
            
            int procs = Runtime.getRuntime().availableProcessors();
            // With procs fixed at 1, a single worker reads every sprite from the shared stream in
            // order.
            procs = 1;
            
            // e.g. length 1000 with one worker gives a batch of 1000 and a range of 0..999.
            int batchSize = (int) Math.ceil(length / (double)procs);
            
            System.out.println("Sprites per thread: " + batchSize + ", should end at index " + (length - 1));
            
    		final ExecutorService executor = Executors.newFixedThreadPool(procs);
    		
    		final CountDownLatch latch = new CountDownLatch(procs);
    		
    		int start = 0;
    		for (int i = 0; i < procs; i++) {
    			int startIndex = start;
    			// For the last worker this reduces to length - 1, so any rounding leftover falls
    			// to it.
    			int end = (i == procs - 1 ? length - start + startIndex : start + batchSize) - 1;
    			System.out.println("[Thread-"+i+"] Start index: "+start+", end index: "+end);
    			executor.submit(new SpriteUnpacker(startIndex, end, stream, length, latch));
    			start += batchSize;
    		}
    		executor.shutdown();
    		
    		 try {
				latch.await();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
				return;
			}
    		 
    		 System.out.println("Total loaded: "+loadedCount.get() +", vs. "+ length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static AtomicInteger getLoadedCount() {
		return loadedCount;
	}
    
    /**
     * Stored keys are lowercase, so the name is looked up in lowercase.
     */
    public static DrawableSprite getSprite(String name) {
        name = name.toLowerCase();
        if (!spriteIds.containsKey(name)) {
            System.err.println("Could not lookup sprite \"" + name + "\"");
            return null;
        }
        return getSprite(spriteIds.get(name));
    }
    
    /**
     * An id whose slot is empty deletes sprites.dat and exits the process. An id outside the table
     * returns null.
     */
    public static DrawableSprite getSprite(int id) {
    	if(id >= 0 && id < sprites.length && sprites[id] == null){
    		System.out.println("null sprite ID:"+id);
    		JOptionPane.showMessageDialog(null, "Your Sprites file has been corrupted. Deleting Sprites. Restart client.");
    		deleteSpritesFile();
    		System.exit(0);
    		return sprites[0];
    	}
		return id >= 0 && id < sprites.length ? sprites[id] : null;
	}
    
    public int getId() {
        return id;
    }
    
    public int[] getPixels() {
    	return pixels;
    }

    public static Sprite read(DataInputStream stream) throws IOException {
    	return readSprite(stream);
	}
    
    /**
     * Fetches background.png through Downloader, then loads it from the cache directory. If the file is
     * still absent, it falls back to loadBackground.
     */
    public static void downloadBackground() {
    	final String cacheDir = ClientPaths.cacheDir();
		Downloader.download("http://www.gameclient.example/excludecf/background.png", "background.png");
		try {
			File f = new File(cacheDir, "background.png");
			if(f.exists()) {
				backgroundImage = ImageIO.read(f);
				if(backgroundImage != null) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					ImageIO.write(backgroundImage, "png", baos);
					byte[] bytes = baos.toByteArray();
					baos.close();
					backgroundSprite = new DrawableSprite(bytes);
				}
			} else {
				loadBackground();
			} 
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Drawing src onto a new image of bufImgType converts its pixel format.
     */
    public static BufferedImage convertImage(BufferedImage src, int bufImgType) {
        BufferedImage img = new BufferedImage(src.getWidth(), src.getHeight(), bufImgType);
        Graphics2D g2d = img.createGraphics();
        g2d.drawImage(src, 0, 0, null);   
        g2d.dispose();
        return img;
    }
}
