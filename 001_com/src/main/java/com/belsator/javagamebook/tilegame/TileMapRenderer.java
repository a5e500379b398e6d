/*
 * Draws a scrolled view of a TileMap and converts between pixels and 32-pixel tiles with 5-bit
 * shifts. draw picks a horizontal offset that follows the player and is clamped to the map's
 * edges. It picks a vertical offset that lines up the map's bottom with the screen's bottom. Over
 * a sky fill, it draws the visible tile columns, then the sprites in view, then the player last so
 * the player is on top.
 */
package com.belsator.javagamebook.tilegame;

import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.tilegame.sprites.Creature;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * Draws the part of a TileMap around the player, scrolled so the player stays in view. A creature
 * wakes up the first time it is drawn.
 */
public class TileMapRenderer {

    public static final int TILE_SIZE = 32;
    /**
     * 1 << 5 is 32, so this must agree with TILE_SIZE.
     */
    private static final int TILE_SIZE_BITS = 5;
    private static final Color SKY = new Color(120, 170, 230);

    public static int pixelsToTiles(float pixels) {
        return pixelsToTiles(Math.round(pixels));
    }

    public static int pixelsToTiles(int pixels) {
        // The shift rounds down, also for negative positions.
        return pixels >> TILE_SIZE_BITS;
    }

    public static int tilesToPixels(int numTiles) {
        return numTiles << TILE_SIZE_BITS;
    }

    public void draw(Graphics2D g, TileMap map, int screenWidth, int screenHeight) {
        Sprite player = map.getPlayer();
        int mapWidth = tilesToPixels(map.getWidth());

        // With an 800-pixel screen and the player at x 100, this gives 268, which min clamps to 0.
        // With the player at 2000 on a 3200-pixel map, it gives -1632, which stays between 0 and
        // the limit of -2400.
        int offsetX = screenWidth / 2 - Math.round(player.getX()) - TILE_SIZE;
        offsetX = Math.min(offsetX, 0);
        // When the map is narrower than the screen, this max wins and the offset turns positive. A
        // 600-pixel map on an 800 screen is shifted 200 pixels right.
        offsetX = Math.max(offsetX, screenWidth - mapWidth);
        // A map taller than the screen loses its top rows off screen. A shorter one leaves sky
        // above it.
        int offsetY = screenHeight - tilesToPixels(map.getHeight());

        g.setColor(SKY);
        g.fillRect(0, 0, screenWidth, screenHeight);

        int firstTileX = pixelsToTiles(-offsetX);
        // The extra column covers a column that is only partly in view. Columns past the map edge
        // return null from getTile and are skipped.
        int lastTileX = firstTileX + pixelsToTiles(screenWidth) + 1;
        for (int y = 0; y < map.getHeight(); y++) {
            for (int x = firstTileX; x <= lastTileX; x++) {
                Image image = map.getTile(x, y);
                if (image != null) {
                    g.drawImage(image, tilesToPixels(x) + offsetX, tilesToPixels(y) + offsetY, null);
                }
            }
        }

        for (Sprite sprite : map.getSprites()) {
            int x = Math.round(sprite.getX()) + offsetX;
            int y = Math.round(sprite.getY()) + offsetY;
            // Only horizontal overlap with the screen is tested, so sprites above or below the
            // view are still drawn and can wake.
            if (x + sprite.getWidth() >= 0 && x < screenWidth) {
                g.drawImage(sprite.getImage(), x, y, null);
                // TileMap.wakeUp is true only on a sprite's first visible frame, so
                // Creature.wakeUp runs once per sprite.
                if (sprite instanceof Creature && map.wakeUp(sprite)) {
                    ((Creature) sprite).wakeUp();
                }
            }
        }

        g.drawImage(player.getImage(), Math.round(player.getX()) + offsetX,
                Math.round(player.getY()) + offsetY, null);
    }
}
