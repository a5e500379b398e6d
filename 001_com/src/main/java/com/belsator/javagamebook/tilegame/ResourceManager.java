/*
 * Loads tile images and sprite templates from images/ and parses maps/mapN.txt into a TileMap. The
 * constructor fills the tiles list and the templates first. loadNextMap and reloadMap then call
 * loadMap, which stores the new map in the map field before it places any sprite. This order
 * matters because placeSprite and the public addSprite add the clone to whatever map was loaded
 * last, so addSprite needs a loaded map. bulletSprite and fireballSprite are static, so any other
 * code can place copies of them, and each new ResourceManager replaces them.
 */
package com.belsator.javagamebook.tilegame;

import com.belsator.javagamebook.graphics.Animation;
import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.tilegame.sprites.Blast;
import com.belsator.javagamebook.tilegame.sprites.Bullet;
import com.belsator.javagamebook.tilegame.sprites.Fireball;
import com.belsator.javagamebook.tilegame.sprites.KoopaTroopa;
import com.belsator.javagamebook.tilegame.sprites.Platform;
import com.belsator.javagamebook.tilegame.sprites.Player;
import com.belsator.javagamebook.tilegame.sprites.Robot;

import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * Loads images from images/ and maps from maps/, and keeps the sprite templates that maps and
 * creatures place copies of.
 *
 * In a map file each character is a tile: a letter is a tile image (A is images/tile_A.png), '@'
 * places a KoopaTroopa, '&' a Robot, '=' a Platform and '!' a Blast; lines that begin with '#' are
 * comments.
 */
public class ResourceManager {

    public static Sprite bulletSprite;
    public static Sprite fireballSprite;

    private ArrayList<Image> tiles = new ArrayList<Image>();
    private KoopaTroopa koopaSprite;
    private Sprite robotSprite;
    private Sprite platformSprite;
    private Sprite blastSprite;
    private TileMap map;
    private int currentMap;

    public ResourceManager(GraphicsConfiguration gc) {
        // The scan stops at the first missing letter. With tile_A and tile_B present but tile_C
        // missing, only two tiles load, even if tile_D exists.
        for (char ch = 'A'; new File("images/tile_" + ch + ".png").exists(); ch++) {
            tiles.add(loadImage("tile_" + ch + ".png"));
        }
        Animation[] koopa = createAnims("koopa.png");
        // The koopa's dead animations are two further single-frame koopa animations. setAllAnims
        // then gives it the walking pair and a shell pair.
        koopaSprite = new KoopaTroopa(koopa[0], koopa[1], createAnim("koopa.png"), createAnim("koopa.png"));
        koopaSprite.setAllAnims(koopa, createAnims("shell.png"));
        robotSprite = new Robot(createAnim("robot.png"), createAnim("robot.png"), createAnim("robot.png"),
                createAnim("robot.png"), createAnim("robot.png"), createAnim("robot.png"));
        platformSprite = new Platform(createAnim("platform.png"), createAnim("platform.png"),
                createAnim("platform.png"), createAnim("platform.png"));
        blastSprite = new Blast(createAnim("blast.png"), createAnim("blast.png"),
                createAnim("blast.png"), createAnim("blast.png"));
        bulletSprite = new Bullet(createAnim("bullet.png"), createAnim("bullet.png"),
                createAnim("bullet.png"), createAnim("bullet.png"));
        fireballSprite = new Fireball(createAnim("fireball.png"), createAnim("fireball.png"),
                createAnim("fireball.png"), createAnim("fireball.png"));
    }

    public Image loadImage(String name) {
        return new ImageIcon("images/" + name).getImage();
    }

    private Animation createAnim(String imageName) {
        Animation anim = new Animation();
        anim.addFrame(loadImage(imageName), 250);
        return anim;
    }

    /**
     * A left and a right animation of the same image.
     */
    private Animation[] createAnims(String imageName) {
        return new Animation[] {createAnim(imageName), createAnim(imageName)};
    }

    /**
     * Places a copy of the template on the current map; the copy is Sprite.m_spriteLastCreated.
     */
    public void addSprite(Sprite template, float x, float y) {
        Sprite sprite = (Sprite) template.clone();
        if (sprite instanceof KoopaTroopa) {
            // The clone is built through the constructor, which does not carry the normal and
            // shell animation sets. So the copy is handed the template's sets here.
            KoopaTroopa koopa = (KoopaTroopa) template;
            ((KoopaTroopa) sprite).setAllAnims(koopa.getNormalAnim(), koopa.getShellAnim());
        }
        sprite.setX(x);
        sprite.setY(y);
        // map is the one the last loadMap stored. Before any map has loaded it is null.
        map.addSprite(sprite);
    }

    public int getMapNumber() {
        return currentMap;
    }

    /**
     * Loads the map after the current one; after the last map, map 1.
     */
    public TileMap loadNextMap() {
        // currentMap starts at 0, so the first call loads map1. After map2, a missing map3 wraps
        // back to map1.
        currentMap++;
        if (!new File("maps/map" + currentMap + ".txt").exists()) {
            currentMap = 1;
        }
        return reloadMap();
    }

    public TileMap reloadMap() {
        try {
            return loadMap("maps/map" + currentMap + ".txt");
        } catch (IOException ex) {
            // A missing map file, including a missing map1 after a wrap, surfaces here as an
            // unchecked exception.
            throw new RuntimeException(ex);
        }
    }

    private TileMap loadMap(String filename) throws IOException {
        ArrayList<String> lines = new ArrayList<String>();
        int width = 0;
        BufferedReader reader = new BufferedReader(new FileReader(filename));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            // Comment lines take no row, so row y is the y-th line that is not a comment.
            if (!line.startsWith("#")) {
                lines.add(line);
                // The width is that of the longest line, so shorter lines leave their trailing
                // tiles null.
                width = Math.max(width, line.length());
            }
        }
        reader.close();

        // The map must be stored before the sprite loop, because placeSprite reaches it through
        // addSprite.
        map = new TileMap(width, lines.size());
        for (int y = 0; y < lines.size(); y++) {
            String line = lines.get(y);
            for (int x = 0; x < line.length(); x++) {
                char ch = line.charAt(x);
                // 'C' gives 2, the third image. A space gives a negative index and matches
                // nothing, so it stays empty.
                int tile = ch - 'A';
                if (tile >= 0 && tile < tiles.size()) {
                    map.setTile(x, y, tiles.get(tile));
                } else if (ch == '@') {
                    placeSprite(koopaSprite, x, y);
                } else if (ch == '&') {
                    placeSprite(robotSprite, x, y);
                } else if (ch == '=') {
                    placeSprite(platformSprite, x, y);
                } else if (ch == '!') {
                    placeSprite(blastSprite, x, y);
                }
            }
        }

        // A fresh Player is built on every load, so reloading a map also resets the player.
        Animation[] normal = createAnims("player.png");
        Animation dead = createAnim("player.png");
        Player player = new Player(normal[0], normal[1], dead, dead);
        player.setAllAnims(normal, createAnims("player.png"), createAnims("player.png"), dead,
                createAnims("player_big.png"), createAnims("player_big.png"), createAnims("player_duck.png"),
                createAnims("player_big.png"),
                createAnims("player_fire.png"), createAnims("player_fire.png"), createAnims("player_duck.png"),
                createAnims("player_fire.png"), createAnims("player_fire.png"));
        // tilesToPixels(2) is 64, so the player starts at the left edge of the third column.
        player.setX(TileMapRenderer.tilesToPixels(2));
        map.setPlayer(player);
        return map;
    }

    /**
     * Places a copy of the template in the tile at x, y, standing on the tile's bottom.
     */
    private void placeSprite(Sprite template, int tileX, int tileY) {
        // The x term centres the template across the tile, and the y term sets its bottom on the
        // tile's bottom edge. For a 28-wide, 32-high template at tile 3, 16, x = 96 + 2 = 98 and y
        // = 544 - 32 = 512. A 64-wide template gets -16, so it overhangs the tile by 16 pixels on
        // each side.
        addSprite(template,
                TileMapRenderer.tilesToPixels(tileX) + (TileMapRenderer.TILE_SIZE - template.getWidth()) / 2,
                TileMapRenderer.tilesToPixels(tileY + 1) - template.getHeight());
    }
}
