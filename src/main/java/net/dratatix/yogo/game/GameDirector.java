/*
 * Holds the one shared game state in a static instance: the entity world, the level maps, the
 * current level and the player. restartGame builds a new player and generates every level map up
 * front, then calls changeLevel(0), which swaps in a new world and runs that map's spawners.
 * doDeath and doVictory record the player's gold as the score and set isDueToRestart, leaving the
 * restart to whatever checks that flag.
 */
package net.dratatix.yogo.game;

import com.artemis.Entity;
import com.artemis.World;
import com.artemis.managers.GroupManager;
import com.artemis.managers.TagManager;

import net.dratatix.yogo.reference.GameReference;
import net.dratatix.yogo.world.EntitySpawner;
import net.dratatix.yogo.world.MapData;
import net.dratatix.yogo.world.decorator.BossRoomDecorator;
import net.dratatix.yogo.world.decorator.GenericDungeonDecorator;
import net.dratatix.yogo.world.generator.BossLevelGen;
import net.dratatix.yogo.world.generator.DungeonGen;
import net.dratatix.yogo.world.generator.IMapGen;

public class GameDirector {
    public static GameDirector instance = new GameDirector();

    public boolean isGameStarted = false;
    public boolean isDueToRestart = true;
    public boolean resetWorld = true;

    public World world = new World();
    public MapData currentMap;
    public MapData[] maps;

    public Player player;
    public int level = 0; //starts at 0
    public int lastScore = 0;

    /**
     * level is zero-based internally, so level 0 is reported as 1.
     */
    public int getLevel(){
        return this.level+1;
    }

    public void restartGame() {
        this.player = new Player();
        this.world = new World();
        this.world.setManager(new GroupManager());
        this.world.setManager(new TagManager());

        this.maps = new MapData[GameReference.NUM_LEVELS];
        for(int i=0;i<maps.length;i++){
            // level tracks the index being generated during the loop; changeLevel(0) below
            // overwrites it afterwards.
            this.level = i;
            // Index 7, the eighth level, gets the 48x48 boss map; every other level gets a 96x96
            // dungeon.
            if(this.level == 7){
                this.maps[i] = MapData.generate(BossLevelGen.instance, new BossRoomDecorator(), 48, 48);
            } else {
                this.maps[i] = MapData.generate(this.getGenerator(i), new GenericDungeonDecorator(), 96, 96);
            }
        }
        this.changeLevel(0);
        this.isDueToRestart = false;
    }

    /**
     * Needs maps filled by restartGame and 0 <= level < maps.length, otherwise the array lookup
     * throws. The new world is set before the spawners run, so anything they add through
     * GameDirector.instance.world goes into it.
     */
    public void changeLevel(int level) {
        this.level = level;
        this.world = new World();
        this.world.setManager(new GroupManager());
        this.world.setManager(new TagManager());
        this.resetWorld = true;

        this.currentMap = maps[level];
        for (EntitySpawner spawner : this.maps[level].spawners) {
            spawner.spawn();
        }
    }

    public void doDeath() {
        this.lastScore = this.player.gold;
        this.player.dead = true;
        this.isDueToRestart = true;
    }

    public void doVictory() {
        this.lastScore = this.player.gold;
        this.player.victory = true;
        this.isDueToRestart = true;
    }

    /**
     * Returns DungeonGen for any level; the argument is not used.
     */
    private IMapGen getGenerator(int level){
        return DungeonGen.instance;
    }

    /**
     * Needs the current world to have a TagManager, which both restartGame and changeLevel
     * register.
     */
    public Entity getAvatar() {
        return GameDirector.instance.world.getManager(TagManager.class).getEntity("avatar");
    }
}
