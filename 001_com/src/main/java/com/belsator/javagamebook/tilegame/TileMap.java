package com.belsator.javagamebook.tilegame;

import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.tilegame.sprites.Player;

import java.awt.Image;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A map of tile images, the sprites on it and the player.
 */
public class TileMap {

    private Image[][] tiles;
    private ArrayList<Sprite> sprites = new ArrayList<Sprite>();
    private Player player;
    /** The sprites that have come on screen; only they act. */
    private Set<Sprite> awake = new HashSet<Sprite>();

    public TileMap(int width, int height) {
        tiles = new Image[width][height];
    }

    public int getWidth() {
        return tiles.length;
    }

    public int getHeight() {
        return tiles[0].length;
    }

    /**
     * Returns the tile at x, y, or null where there is none or x, y lies off the map.
     */
    public Image getTile(int x, int y) {
        if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) {
            return null;
        }
        return tiles[x][y];
    }

    public void setTile(int x, int y, Image tile) {
        tiles[x][y] = tile;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void addSprite(Sprite sprite) {
        sprites.add(sprite);
    }

    public void removeSprite(Sprite sprite) {
        sprites.remove(sprite);
        awake.remove(sprite);
    }

    /**
     * A copy of the sprite list, so sprites can be added and removed while it is walked.
     */
    public List<Sprite> getSprites() {
        return new ArrayList<Sprite>(sprites);
    }

    /**
     * Marks the sprite as come on screen; true the first time.
     */
    public boolean wakeUp(Sprite sprite) {
        return awake.add(sprite);
    }

    public boolean isAwake(Sprite sprite) {
        return awake.contains(sprite);
    }
}
