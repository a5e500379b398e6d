/*
 * Runs the platform game. Each update reads the player's actions and moves the player and every
 * awake creature against the tile map with gravity. It then resolves sprite contacts and loads the
 * next map once the player passes the right edge. A dead player restarts the current map, the menu
 * key hands over to the menu, and the two static flags stop the creatures or everything.
 * loadResources must run before start, which uses the resource manager it stores.
 */
package com.belsator.javagamebook.state;

import com.belsator.javagamebook.graphics.Sprite;
import com.belsator.javagamebook.input.GameAction;
import com.belsator.javagamebook.input.InputManager;
import com.belsator.javagamebook.sound.MidiPlayer;
import com.belsator.javagamebook.sound.Sound;
import com.belsator.javagamebook.sound.SoundManager;
import com.belsator.javagamebook.tilegame.GameManager;
import com.belsator.javagamebook.tilegame.ResourceManager;
import com.belsator.javagamebook.tilegame.TileMap;
import com.belsator.javagamebook.tilegame.TileMapRenderer;
import com.belsator.javagamebook.tilegame.sprites.Bullet;
import com.belsator.javagamebook.tilegame.sprites.Creature;
import com.belsator.javagamebook.tilegame.sprites.CreatureExRemote;
import com.belsator.javagamebook.tilegame.sprites.Fireball;
import com.belsator.javagamebook.tilegame.sprites.KoopaTroopa;
import com.belsator.javagamebook.tilegame.sprites.Platform;
import com.belsator.javagamebook.tilegame.sprites.Player;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.sound.midi.Sequence;

import pl.weldalia.adb.console.GameConsole;
import pl.weldalia.adb.util.MessagesSimple;
import pl.weldalia.adb.util.MessagesSimpleRenderer;
import pl.weldalia.adb.util.Stats;

/**
 * The platform game itself: the player, the creatures and the tile map.
 */
public class MainGameState implements GameState {

    /**
     * Pixels per millisecond added to a falling creature's downward speed for each elapsed
     * millisecond; after 100 ms from rest its velocity is 0.2.
     */
    private static final float GRAVITY = .002f;

    /** Stops every sprite but the player. */
    public static boolean bHalfPaused = false;
    /** Stops every sprite. */
    public static boolean bFrozen = false;

    private SoundManager soundManager;
    private MidiPlayer midiPlayer;
    private ResourceManager resourceManager;
    private int width;
    private int height;
    private TileMap map;
    private TileMapRenderer renderer = new TileMapRenderer();
    private Sound killSound;
    private Sequence music;

    private GameAction moveLeft = new GameAction("moveLeft", GameAction.NORMAL);
    private GameAction moveRight = new GameAction("moveRight", GameAction.NORMAL);
    /**
     * Jump, fire, menu and skip-message count once per key press, so holding the key does not
     * repeat them; moving and ducking last while the key is held.
     */
    private GameAction jump = new GameAction("jump", GameAction.DETECT_INITAL_PRESS_ONLY);
    private GameAction duck = new GameAction("duck", GameAction.NORMAL);
    private GameAction fire = new GameAction("fire", GameAction.DETECT_INITAL_PRESS_ONLY);
    private GameAction menu = new GameAction("menu", GameAction.DETECT_INITAL_PRESS_ONLY);
    private GameAction skipMessage = new GameAction("skipMessage", GameAction.DETECT_INITAL_PRESS_ONLY);

    /**
     * Also sets up the menu as the state "menu".
     */
    public MainGameState(GameManager gameManager, SoundManager soundManager,
            MidiPlayer midiPlayer, int width, int height) {
        this.soundManager = soundManager;
        this.midiPlayer = midiPlayer;
        this.width = width;
        this.height = height;
        // GameStateManager.getInstance must already return a manager here, since the menu is
        // registered with it.
        MenuGameState.getInstance().init(gameManager, soundManager, midiPlayer, width, height, "menu");
        GameStateManager.getInstance().addState(MenuGameState.getInstance());
    }

    public String getName() {
        return "Main";
    }

    public String checkForStateChange() {
        // Returning null means the state manager always updates this state; the menu is entered
        // from update instead.
        return null;
    }

    public void loadResources(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        Stats.getInstance().loadResources(resourceManager);
        killSound = soundManager.getSound("sounds/kill.wav");
        music = midiPlayer.getSequence("sounds/music.mid");
    }

    /**
     * The first start loads map 1; a later one goes on where the game was.
     */
    public void start(InputManager inputManager) {
        // Keys are mapped on every start, because setState clears all maps just before calling
        // start.
        inputManager.mapToKey(moveLeft, KeyEvent.VK_LEFT);
        inputManager.mapToKey(moveRight, KeyEvent.VK_RIGHT);
        inputManager.mapToKey(jump, KeyEvent.VK_SPACE);
        inputManager.mapToKey(duck, KeyEvent.VK_DOWN);
        inputManager.mapToKey(fire, KeyEvent.VK_CONTROL);
        inputManager.mapToKey(menu, KeyEvent.VK_ESCAPE);
        inputManager.mapToKey(skipMessage, KeyEvent.VK_ENTER);
        if (map == null) {
            startMap(resourceManager.loadNextMap(), true);
        }
        midiPlayer.play(music, true);
    }

    public void stop() {
        midiPlayer.stop();
    }

    /**
     * A new map saves the stats as they are when it begins and runs its script; a restart after
     * a death keeps both the stats and the messages already fired.
     */
    private void startMap(TileMap newMap, boolean newLevel) {
        map = newMap;
        Player player = map.getPlayer();
        // Done on reloads too, so the console and the messages follow the player of the map now in
        // use.
        GameConsole.getInstance().set("player", player);
        MessagesSimple.getInstance().setTrackedSprite(player);
        if (newLevel) {
            Stats.getInstance().newMap();
            // The script name follows the map number; for example, map 2 runs map2.py.
            GameConsole.getInstance().loadScript("map" + resourceManager.getMapNumber() + ".py");
        }
    }

    public void update(long elapsedTime) {
        Player player = map.getPlayer();
        // A dead player reloads the current map without new stats or script, and this update ends
        // there.
        if (player.getState() == Creature.STATE_DEAD) {
            startMap(resourceManager.reloadMap(), false);
            return;
        }
        // isPressed runs first, so an Enter press is used up even when no message is showing.
        if (skipMessage.isPressed() && !MessagesSimple.getInstance().checkForMessagesEx().isEmpty()) {
            MessagesSimple.bSkipMessage = true;
        }
        // The menu, message skipping and the death check still work while frozen, since the frozen
        // check comes after them.
        if (menu.isPressed()) {
            MenuGameState.getInstance().activate();
            return;
        }
        if (bFrozen) {
            return;
        }

        // The player's bottom before this move lets checkCollisions tell whether the player came
        // down onto a creature.
        float oldBottom = player.getY() + player.getHeight();
        checkInput(player);
        updateCreature(player, elapsedTime);
        player.update(elapsedTime);
        // Falling below the map's last row starts dying; once the player reaches the dead state,
        // the next update reloads the map.
        if (player.isAlive() && player.getY() > TileMapRenderer.tilesToPixels(map.getHeight())) {
            player.setState(Creature.STATE_DYING);
        }

        if (!bHalfPaused) {
            for (Sprite sprite : map.getSprites()) {
                Creature creature = (Creature) sprite;
                if (creature.getState() == Creature.STATE_DEAD) {
                    map.removeSprite(creature);
                } else if (map.isAwake(creature)) {
                    updateCreature(creature, elapsedTime);
                    creature.update(elapsedTime);
                }
            }
            CreatureExRemote.updateScheduled();
        }
        checkCollisions(player, oldBottom);

        // The player's x must exceed the map's width in pixels before the next map loads.
        if (player.getX() > TileMapRenderer.tilesToPixels(map.getWidth())) {
            startMap(resourceManager.loadNextMap(), true);
        }
    }

    private void checkInput(Player player) {
        // Velocity starts at zero each update, so with no key held the player stops at once, and
        // left and right together cancel out.
        float velocityX = 0;
        if (!GameManager.bInputDisabled && player.isAlive()) {
            if (moveLeft.isPressed()) {
                velocityX -= player.getMaxSpeed();
            }
            if (moveRight.isPressed()) {
                velocityX += player.getMaxSpeed();
            }
            if (duck.isPressed()) {
                player.duck();
            } else {
                player.unDuck();
            }
            if (player.getDucked()) {
                velocityX = 0;
            }
            if (jump.isPressed()) {
                player.jump(false);
            }
            // The fireball appears just beyond the side the player faces, a quarter of the
            // player's height below its top.
            if (fire.isPressed() && player.getSizeState() == Player.SIZE_STATE_FLOWER) {
                boolean right = player.faceRight();
                resourceManager.addSprite(ResourceManager.fireballSprite,
                        right ? player.getX() + player.getWidth()
                              : player.getX() - ResourceManager.fireballSprite.getWidth(),
                        player.getY() + player.getHeight() / 4);
                // The new fireball is taken from Sprite.m_spriteLastCreated, so this relies on the
                // last sprite constructed in addSprite being the one it added.
                Sprite.m_spriteLastCreated.setVelocityX(right ? Fireball.MAX_SPEED : -Fireball.MAX_SPEED);
            }
        }
        player.setVelocityX(velocityX);
    }

    /**
     * Moves a creature by its velocity, with gravity unless it flies; tiles stop it. The vertical
     * move comes first, so a sprite that grew into the ground is lifted before it walks.
     */
    private void updateCreature(Creature creature, long elapsedTime) {
        if (!creature.isFlying()) {
            creature.setVelocityY(creature.getVelocityY() + GRAVITY * elapsedTime);
        }

        float dy = creature.getVelocityY();
        float newY = creature.getY() + dy * elapsedTime;
        // The tiles are checked over the box swept from the old to the new position, so a fast
        // fall cannot skip over a floor tile.
        Point tile = getTileCollision(creature, creature.getX(), newY);
        if (tile == null) {
            creature.setY(newY);
        } else {
            if (dy > 0) {
                // Landing puts the sprite's bottom on the tile's top edge, and a ceiling puts its
                // top on the tile's bottom edge.
                creature.setY(TileMapRenderer.tilesToPixels(tile.y) - creature.getHeight());
            } else if (dy < 0) {
                creature.setY(TileMapRenderer.tilesToPixels(tile.y + 1));
            }
            creature.collideVertical();
        }

        float dx = creature.getVelocityX();
        float newX = creature.getX() + dx * elapsedTime;
        tile = getTileCollision(creature, newX, creature.getY());
        if (tile == null) {
            creature.setX(newX);
        } else {
            if (dx > 0) {
                creature.setX(TileMapRenderer.tilesToPixels(tile.x) - creature.getWidth());
            } else if (dx < 0) {
                creature.setX(TileMapRenderer.tilesToPixels(tile.x + 1));
            }
            creature.collideHorizontal();
        }
    }

    /**
     * The first tile that the sprite would overlap at newX, newY, or null. Left of the map counts
     * as a wall; right of it, above and below it is open.
     */
    private Point getTileCollision(Sprite sprite, float newX, float newY) {
        float fromX = Math.min(sprite.getX(), newX);
        float fromY = Math.min(sprite.getY(), newY);
        float toX = Math.max(sprite.getX(), newX);
        float toY = Math.max(sprite.getY(), newY);
        int fromTileX = TileMapRenderer.pixelsToTiles(fromX);
        int fromTileY = TileMapRenderer.pixelsToTiles(fromY);
        // The minus one makes the far edge the last pixel the sprite covers rather than the first
        // one past it.
        int toTileX = TileMapRenderer.pixelsToTiles(toX + sprite.getWidth() - 1);
        int toTileY = TileMapRenderer.pixelsToTiles(toY + sprite.getHeight() - 1);
        for (int x = fromTileX; x <= toTileX; x++) {
            for (int y = fromTileY; y <= toTileY; y++) {
                if (x < 0 || map.getTile(x, y) != null) {
                    return new Point(x, y);
                }
            }
        }
        return null;
    }

    /**
     * Strict comparisons mean that sprites whose edges only touch do not collide.
     */
    private boolean isCollision(Sprite s1, Sprite s2) {
        return s1.getX() < s2.getX() + s2.getWidth() && s2.getX() < s1.getX() + s1.getWidth()
            && s1.getY() < s2.getY() + s2.getHeight() && s2.getY() < s1.getY() + s1.getHeight();
    }

    private void checkCollisions(Player player, float oldBottom) {
        for (Sprite sprite : map.getSprites()) {
            Creature creature = (Creature) sprite;
            if (creature instanceof Fireball) {
                checkFireball((Fireball) creature);
                continue;
            }
            if (!player.isAlive() || !isCollision(player, creature)) {
                continue;
            }
            // Counts as from above when the player is falling and its old bottom was at most one
            // pixel below the creature's top; with the top at 200, an old bottom of 201 counts and
            // 202 does not.
            boolean fromAbove = player.getVelocityY() > 0 && oldBottom <= creature.getY() + 1;
            if (creature instanceof Platform) {
                if (fromAbove) {
                    // A platform only holds the player up from above; from the side or below, the
                    // player passes through it.
                    player.setY(creature.getY() - player.getHeight());
                    player.collideVertical();
                }
            } else if (!creature.isAlive()) {
                // Platforms are handled before this test, so they stay solid even when not alive.
                continue;
            } else if (creature instanceof Bullet) {
                if (((Bullet) creature).hasParent()) {
                    hurt(player);
                    creature.setState(Creature.STATE_DEAD);
                }
            } else if (fromAbove) {
                player.setY(creature.getY() - player.getHeight());
                // A stomp bounces the player up. A Koopa is damaged on the side the player stands
                // on, and a resting shell touched from the side is damaged in the same way instead
                // of hurting the player.
                player.jump(true);
                if (creature instanceof KoopaTroopa) {
                    ((KoopaTroopa) creature).wasDamaged(directionFrom(player, creature));
                } else {
                    kill(creature);
                }
            } else if (creature instanceof KoopaTroopa && creature.getState() == KoopaTroopa.STATE_SHELL) {
                ((KoopaTroopa) creature).wasDamaged(directionFrom(player, creature));
            } else if (!(creature instanceof KoopaTroopa) || creature.getState() != KoopaTroopa.STATE_SLIDING_SHELL
                    || (creature.getVelocityX() > 0) == (creature.getX() < player.getX())) {
                // a sliding shell hurts only while it slides towards the player
                hurt(player);
            }
        }
    }

    /**
     * A fireball kills the first live creature it touches, and ends.
     */
    private void checkFireball(Fireball fireball) {
        if (!fireball.isAlive()) {
            return;
        }
        for (Sprite sprite : map.getSprites()) {
            Creature creature = (Creature) sprite;
            // Fireballs, bullets and platforms cannot be hit, and the loop returns at the first
            // hit, so one fireball kills at most one creature.
            if (creature.isAlive() && !(creature instanceof Fireball) && !(creature instanceof Bullet)
                    && !(creature instanceof Platform) && isCollision(fireball, creature)) {
                kill(creature);
                fireball.setState(Creature.STATE_DEAD);
                return;
            }
        }
    }

    /**
     * The side of the creature that the player is on.
     */
    private int directionFrom(Player player, Creature creature) {
        return (player.getX() + player.getWidth() / 2 < creature.getX() + creature.getWidth() / 2)
            ? KoopaTroopa.LEFT : KoopaTroopa.RIGHT;
    }

    private void kill(Creature creature) {
        // The creature is set to dying rather than dead, and the update loop removes it only after
        // it reaches the dead state.
        creature.setState(Creature.STATE_DYING);
        Stats.getInstance().updateKills(1);
        soundManager.play(killSound);
    }

    private void hurt(Player player) {
        if (player.getInvinceTime() <= 0 && !GameManager.bGodMode) {
            player.damage();
        }
    }

    public void draw(Graphics2D g) {
        renderer.draw(g, map, width, height);
        MessagesSimpleRenderer.getInstance().OnRender(g);
        Stats.getInstance().onRender(g);
    }
}
