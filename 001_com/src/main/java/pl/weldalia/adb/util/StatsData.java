/*
 * Holds serializable player statistics in three tiers (all-time total, current game and current
 * level) for deaths, souls and killed monsters. It also keeps time counters, map identity, player
 * name and a zero-time date. The setAll methods add to the total and game counters and overwrite
 * the level counter, while each plain setter replaces one field. Whole instances are written and
 * read by Java serialization, so every field, including map and filename, travels with a saved
 * snapshot.
 */
package pl.weldalia.adb.util;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class StatsData  implements Serializable  {

	HashMap<String,Integer> map = new HashMap<String,Integer>();
	
	

	private int totalDeaths;
	private int gameDeaths;
	private int levelDeaths;
	
	private int totalSouls;
	private int gameSouls;
	private int levelSouls;
	
	
	private int totalKilledMonsters;
	private int gameKilledMonsters;
	private int levelKilledMonsters;
	
	
	private int totalTime;
	
	private int gameTime;
	private int levelTime;
	
	private Date zeroTimeDate;
	private int currentMapID;
	private String currentMapName;
	private String playerName;
	
	private String filename;
	
	
	@Override
	public String toString() {

		// Reports only the two death counters, one per line.
		return "totalDeaths=" + totalDeaths + "\n" + "gameDeaths=" + gameDeaths + "\n";
	}
	
	
		public  Date getZeroTime() { return zeroTimeDate; }
		/**
		 * Set by Stats at construction from Tool.calendar.
		 */
		public  void setZeroTime ( Date date ) { zeroTimeDate = date; }


	public StatsData() {
	}
	
	public void init() {
	
	}

	/**
	 * Treats val as the count for the finished level: with totalSouls 10, gameSouls 4 and val 5,
	 * the result is 15, 9 and 5. Calling twice with the same val adds it twice to total and game
	 * but leaves level at val.
	 */
	public void setAllSouls(int val) {
		totalSouls += val;
		gameSouls += val;
		levelSouls = val;

	}
	
	/**
	 * Same rule as setAllSouls, applied to killed monsters. Stats calls it from updateKills.
	 */
	public void setAllKilledMonsters (int val) {
		totalKilledMonsters += val;  
		gameKilledMonsters += val;  
		levelKilledMonsters = val;
		
	}
	
	/**
	 * Same rule for deaths. A negative val lowers the total and game counts.
	 */
	public void setAllDeaths(int val) {
		totalDeaths += val;
		gameDeaths += val;
		levelDeaths = val;
	}


	public int getTotalDeaths() {
		return totalDeaths;
	}


	public void setTotalDeaths(int totalDeaths) {
		this.totalDeaths = totalDeaths;
	}


	public int getTotalSouls() {
		return totalSouls;
	}


	public void setTotalSouls(int totalSouls) {
		this.totalSouls = totalSouls;
	}


	public int getTotalKilledMonsters() {
		return totalKilledMonsters;
	}


	public void setTotalKilledMonsters(int totalKilledMonsters) {
		this.totalKilledMonsters = totalKilledMonsters;
	}


	public int getGameTime() {
		return gameTime;
	}


	public void setGameTime(int gameTime) {
		this.gameTime = gameTime;
	}
	
	/**
	 * Called by Stats.onRender every frame. Its body is empty, so rendering changes no counter.
	 */
	public void update() {

	}
	
	public int getTotalTime() {
		return totalTime;
	}


	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}


	public int getCurrentMapID() {
		return currentMapID;
	}


	public void setCurrentMapID(int currentMapID) {
		this.currentMapID = currentMapID;
	}


	public String getCurrentMapName() {
		return currentMapName;
	}


	public void setCurrentMapName(String currentMapName) {
		this.currentMapName = currentMapName;
	}


	public String getPlayerName() {
		return playerName;
	}


	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}


	public void setGameDeaths(int gameDeaths) {
		this.gameDeaths = gameDeaths;
	}


	public int getGameDeaths() {
		return gameDeaths;
	}


	public void setLevelDeaths(int levelDeaths) {
		this.levelDeaths = levelDeaths;
	}


	public int getLevelDeaths() {
		return levelDeaths;
	}


	public void setGameSouls(int gameSouls) {
		this.gameSouls = gameSouls;
	}


	public int getGameSouls() {
		return gameSouls;
	}


	public void setLevelSouls(int levelSouls) {
		this.levelSouls = levelSouls;
	}


	public int getLevelSouls() {
		return levelSouls;
	}


	public void setGameKilledMonsters(int gameKilledMonsters) {
		this.gameKilledMonsters = gameKilledMonsters;
	}


	public int getGameKilledMonsters() {
		return gameKilledMonsters;
	}


	public void setLevelKilledMonsters(int levelKilledMonsters) {
		this.levelKilledMonsters = levelKilledMonsters;
	}


	public int getLevelKilledMonsters() {
		return levelKilledMonsters;
	}


	public void setLevelTime(int levelTime) {
		this.levelTime = levelTime;
	}


	public int getLevelTime() {
		return levelTime;
	}

}
