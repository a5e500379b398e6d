/*
 * Shows one multiple-choice question in a fixed 700x500 window, and on any answer plays a sound,
 * shows a verdict dialog and replaces itself with a Quiz4 window. The constructor builds the
 * content panel once through lazy getters. That build calls every radio-button getter, so all five
 * buttons exist before any click handler runs, and each handler reads the other buttons' fields.
 * Only the fifth option is scored as right, the other four share one error path, and no score is
 * passed on to the next window.
 */
package com.belsator.javagamebook.tilegame;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Each instance is a single question screen; the sequence moves forward by constructing the next
 * screen class rather than returning to a caller.
 */
public class Quiz3 extends JFrame{

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until the first call of getJContentPane, which creates it and then returns the
	 * same panel on every later call.
	 */
	private JPanel jContentPane = null;
	private JLabel rtPergunta = null;
	/**
	 * The five buttons are not joined in a ButtonGroup, so each action listener sets the selection
	 * states by hand.
	 */
	private JRadioButton rdItem1 = null;
	private JRadioButton rdItem2 = null;
	private JRadioButton rdItem3 = null;
	private JRadioButton rdItem4 = null;
	private JLabel lbItem1 = null;
	private JLabel lbItem2 = null;
	private JLabel lbItem3 = null;
	private JLabel lbItem4 = null;
	private JRadioButton rdItem5 = null;
	private JLabel lbItem5 = null;
	/**
	 * Holds the background image; it is added to the panel last so that it paints behind the other
	 * components.
	 */
	private JLabel lbFundo = null;

	/**
	 * Lazily creates the first option button with a wrong-answer handler; later calls return the
	 * same instance, so the listener is attached only once.
	 */
	private JRadioButton getRdItem1() {
		if (rdItem1 == null) {
			rdItem1 = new JRadioButton();
			rdItem1.setBounds(new java.awt.Rectangle(20,118,21,21));
			rdItem1.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent e) {
			
				// These calls read rdItem2 to rdItem4 directly; they are non-null here because
				// getJContentPane creates all five buttons before the frame can receive a click.
				rdItem1.setSelected(true);
				rdItem2.setSelected(false);
				rdItem3.setSelected(false);
				rdItem4.setSelected(false);
				
				String somErro = "sounds/boing.wav";
			    // A name without a leading slash resolves against this class's package, so the
			    // sounds folder must sit beside the class under
			    // com/belsator/javagamebook/tilegame.
			    URL urlDoSom = getClass().getResource(somErro);
			    AudioClip clip = Applet.newAudioClip(urlDoSom);          
			    clip.play();
				
			    // The dialog is modal, so this handler waits here until the user dismisses it
			    // while the clip keeps playing.
			    JOptionPane.showMessageDialog(null, "A reposta correta é: Todas acima" , "Resposta errada", JOptionPane.ERROR_MESSAGE);
			    // Clears the mark once the dialog has been closed.
			    rdItem1.setSelected(false);
			    
			    // The next screen is fully built before this frame is released.
			    Quiz4 q4 = new Quiz4();
				// dispose releases the window without firing the window-closing event, so
				// EXIT_ON_CLOSE does not end the program on this path.
				dispose();
				// Stops the sound after the dialog is dismissed, so it does not carry on under the
				// next screen.
				clip.stop();
				q4.setVisible(true);
			}});
		}
		return rdItem1;
	}

	/**
	 * Same wrong-answer flow as the first option, for the row at y=188.
	 */
	private JRadioButton getRdItem2() {
		if (rdItem2 == null) {
			rdItem2 = new JRadioButton();
			rdItem2.setBounds(new java.awt.Rectangle(20,188,21,21));
			rdItem2.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent e) {
			
				rdItem1.setSelected(false);
				rdItem2.setSelected(true);
				rdItem3.setSelected(false);
				rdItem4.setSelected(false);
					
				String somErro = "sounds/boing.wav";
			    URL urlDoSom = getClass().getResource(somErro);
			    AudioClip clip = Applet.newAudioClip(urlDoSom);          
			    clip.play();

			   JOptionPane.showMessageDialog(null, "A reposta correta é: Todas acima" , "Resposta errada", JOptionPane.ERROR_MESSAGE);
		       rdItem2.setSelected(false);
		       
		       Quiz4 q4 = new Quiz4();
				dispose();
				clip.stop(); 		    	 
				q4.setVisible(true);		      
			}});
		}
		return rdItem2;
	}

	
	/**
	 * Third wrong option at y=258; rows are spaced 70 pixels apart, starting at 118 and ending at
	 * 398 for the fifth.
	 */
	private JRadioButton getRdItem3() {
		if (rdItem3 == null) {
			rdItem3 = new JRadioButton();
			rdItem3.setBounds(new java.awt.Rectangle(20,258,21,21));
			rdItem3.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent e) {
			
				rdItem1.setSelected(false);
				rdItem2.setSelected(false);
				rdItem3.setSelected(true);
				rdItem4.setSelected(false);							
					
				String somErro = "sounds/boing.wav";
			    URL urlDoSom = getClass().getResource(somErro);
			    AudioClip clip = Applet.newAudioClip(urlDoSom);          
			    clip.play();

			   JOptionPane.showMessageDialog(null, "A reposta correta é: Todas acima" , "Resposta errada", JOptionPane.ERROR_MESSAGE);
		       rdItem3.setSelected(false);
		       
		       Quiz4 q4 = new Quiz4();
				dispose();
				clip.stop(); 		    	 
				q4.setVisible(true);		      
			}});
		}
		return rdItem3;
	}
	
	/**
	 * Fourth wrong option at y=328, handled the same way as the first three.
	 */
	private JRadioButton getRdItem4() {
		if (rdItem4 == null) {
			rdItem4 = new JRadioButton();
			rdItem4.setBounds(new java.awt.Rectangle(20,328,21,21));
			rdItem4.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent e) {
			
				rdItem1.setSelected(false);
				rdItem2.setSelected(false);
				rdItem3.setSelected(false);
				rdItem4.setSelected(true);						
					
				String somErro = "sounds/boing.wav";
			    URL urlDoSom = getClass().getResource(somErro);
			    AudioClip clip = Applet.newAudioClip(urlDoSom);          
			    clip.play();

			   JOptionPane.showMessageDialog(null, "A reposta correta é: Todas acima" , "Resposta errada", JOptionPane.ERROR_MESSAGE);
		       rdItem4.setSelected(false);
		       
		       Quiz4 q4 = new Quiz4();
				dispose();
				clip.stop(); 		    	 
				q4.setVisible(true);		      
			}});
		}
		return rdItem4;
	}
		
	/**
	 * The only option treated as correct: it plays the applause clip and shows an information
	 * dialog, then advances to Quiz4 exactly as the wrong options do.
	 */
	private JRadioButton getRdItem5() {
		if (rdItem5 == null) {
			rdItem5 = new JRadioButton();
			rdItem5.setBounds(new java.awt.Rectangle(20,398,21,21));
			rdItem5.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent e) {
				
				rdItem1.setSelected(false);
				rdItem2.setSelected(false);
				rdItem3.setSelected(false);
				rdItem4.setSelected(false);
				rdItem5.setSelected(true);						
						
				String somCerto = "sounds/applause.wav";
			    URL urlDoSom = getClass().getResource(somCerto);
			    AudioClip clip = Applet.newAudioClip(urlDoSom);          
			    clip.play();

			    JOptionPane.showMessageDialog(null, "Parabéns! Sua resposta esta certa!!!!!" , "Resposta Correta", JOptionPane.INFORMATION_MESSAGE);
		       rdItem5.setSelected(false);
		       
		       Quiz4 q4 = new Quiz4();
				dispose();
				clip.stop(); 		    	 
				q4.setVisible(true);		  
			}});
		}
		return rdItem5;
	}
	
	/**
	 * All frame setup happens in the constructor, so the caller only has to make the window
	 * visible.
	 */
	public Quiz3() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(700, 500);
		// Closing the window from the title bar ends the whole program instead of moving on to the
		// next question.
		this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		this.setContentPane(getJContentPane());
		this.setTitle("Quiz");
		// Centers the window on screen; it comes after setSize so that the centering uses the
		// final 700x500 size.
		this.setLocationRelativeTo(null);
		this.setResizable(false);
	}

	/**
	 * Builds the whole screen once with absolute positioning; a second call returns the cached
	 * panel.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			URL urlFundo = getClass().getResource("images/fundo_quiz1.png");
			ImageIcon imFundo = new ImageIcon(urlFundo);
			lbFundo = new JLabel(imFundo);
			// Covers 695x470 of the 700x500 frame, whose outer size also includes the window
			// borders.
			lbFundo.setBounds(new java.awt.Rectangle(0,0,695,470));
			
			// Each label sits at x=90 and 2 pixels above its button; for example, button y=118
			// gives label y=116, so the 24-pixel text row lines up with the 21-pixel button.
			lbItem1 = new JLabel();
			lbItem1.setBounds(new java.awt.Rectangle(90,116,273,24));
			lbItem1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem1.setText("Exposição ao sol sem proteção");
			lbItem2 = new JLabel();
			lbItem2.setBounds(new java.awt.Rectangle(90,186,407,24));
			lbItem2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem2.setText("Uso de drogas (cigarro, álcool e outras drogas)");
			lbItem3 = new JLabel();
			lbItem3.setBounds(new java.awt.Rectangle(90,256,194,24));
			lbItem3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem3.setText("Alimentos gordurosos");
			lbItem4 = new JLabel();
			lbItem4.setBounds(new java.awt.Rectangle(90,326,191,24));
			lbItem4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem4.setText("Não praticar exercício");
			lbItem5 = new JLabel();
			lbItem5.setBounds(new java.awt.Rectangle(90,396,110,24));
			lbItem5.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem5.setText("Todas acima");
			rtPergunta = new JLabel();
			rtPergunta.setBounds(new java.awt.Rectangle(10,46,491,24));
			rtPergunta.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			rtPergunta.setText("Temos, entre outros, como fatores de risco para câncer:");
			jContentPane = new JPanel();
			// With a null layout each child appears only at the bounds set on it above, so a
			// component added without bounds would have zero size.
			jContentPane.setLayout(null);
			jContentPane.add(rtPergunta, null);
			jContentPane.add(getRdItem1(), null);
			jContentPane.add(getRdItem2(), null);
			jContentPane.add(getRdItem3(), null);
			jContentPane.add(getRdItem4(), null);
			jContentPane.add(lbItem1, null);
			jContentPane.add(lbItem2, null);
			jContentPane.add(lbItem3, null);
			jContentPane.add(lbItem4, null);
			jContentPane.add(getRdItem5(), null);
			jContentPane.add(lbItem5, null);
			// Swing paints children added later beneath those added earlier, so adding the
			// background last keeps it behind the question, buttons and labels.
			jContentPane.add(lbFundo, null);
		}
		return jContentPane;
	}


}
