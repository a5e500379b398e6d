/*
 * Keeps one shared game statistics record and draws a HUD showing total souls and total kills.
 * Gameplay code passes per-map counts through the update methods into the StatsData record.
 * onRender refreshes the record each frame and draws only while bShowHud is set. newMap saves the
 * record to saves/levelstats.ser, and resetMap reads that snapshot back in place of the live
 * record.
 */
package pl.weldalia.adb.util;

import com.belsator.javagamebook.tilegame.ResourceManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import pl.weldalia.adb.console.GameConsole;
import pl.weldalia.adb.console.ViewWindow;

public class Stats {
	
	
	Font font1 = new Font("Verdana",Font.BOLD,30);
	Font font2 = new Font("Verdana",Font.BOLD,30);
	Font font3 = new Font("Verdana",Font.PLAIN,30);
	
	private  final String StatsDataFilename = "statsdata.ser";
	
	GameConsole console;
	
	private ViewWindow vw;
	/**
	 * Built eagerly when the class initializes, so the private constructor and its console
	 * registration run on the first use of Stats.
	 */
	private static Stats INSTANCE = new Stats();
	public StatsData data = new StatsData();
	
	private Image menubar;
	private Image hud_image;
	
	public boolean bShowHud = false;

	public static Stats getInstance() {
		
		return INSTANCE;
	}
	
	public void loadResources(ResourceManager resourceManager) {
		
		hud_image = resourceManager.loadImage("menu/hud.png");
	
	}
	
	private Stats() {
		
		// Tool.calendar was created once, when Tool initialized, so this zero time is that moment
		// and not the moment of this call.
		data.setZeroTime(Tool.calendar.getTime());
		
		console=GameConsole.getInstance();
		console.loadScript("StatsData.py");
        console.set("stats", this);
	}
	
	public void close() {
	}

	
	
	public void setViewWindow(ViewWindow vw) {
		
		this.vw = vw;
	}
	
	
	
	public void onRender(Graphics2D g) {
		
		data.update();
		
		if( bShowHud ) {
			
			g.drawImage(hud_image,0,0,null);
			  
			g.setFont(font1);
			g.setColor(Color.CYAN);
			
			String souls_text = (new Integer(data.getTotalSouls())).toString();
			String kills_text = (new Integer(data.getTotalKilledMonsters())).toString();

			FontMetrics metrics = g.getFontMetrics();
			Rectangle2D rectsouls = metrics.getStringBounds(souls_text, g);
			Rectangle2D rectkills = metrics.getStringBounds(kills_text, g);
			
			// center the numbers horizontally around x = 50
			int offset_souls = (int)rectsouls.getWidth()/2;  
			int offset_kills = (int)rectkills.getWidth()/2;
			
			// With font size 30, the souls baseline sits at y 384 and the kills baseline at y 214.
			// A number 34 pixels wide gets offset 17 and spans x 33 to 67.
			g.drawString(souls_text, 50-offset_souls, 354+font1.getSize());
			g.setColor(Color.RED);
			g.drawString(kills_text, 50-offset_kills, 184+font1.getSize());
			
 
		}
		
	}

	
	public void resetMap() {

		try {
			// The field is reassigned only if reading and casting both succeed. Otherwise the
			// trace is printed and the current record stays.
			data = (StatsData)Tool.marshal("levelstats.ser");
		} catch (Exception x) {
			x.printStackTrace();
		}
		
	}

	public void updateKills(int val) {
		data.setAllKilledMonsters(val);
	}
public void updateSouls(int val) {
	data.setAllSouls(val);

	}
public void updateDeaths(int val) {
	data.setAllDeaths(val);
		
	}

public void newMap() {
	
	
	try {
		Tool.serialize(data,"levelstats.ser");
	} catch (Exception x) {
		x.printStackTrace();
	}
	
}

}
