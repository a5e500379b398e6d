/*
 * Shows the next multiple-choice question in the same 700x500 layout, and on any answer plays a
 * sound, shows a verdict dialog and replaces itself with a Quiz5 window. The panel is built once
 * in the constructor through lazy getters, and that build creates all five radio buttons before
 * any click can reach their handlers. Those handlers read each other's button fields to set the
 * selection by hand. The fifth option is the only one scored as right, and both outcomes lead to
 * the same next screen with no score kept.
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
 * One question screen; answering always hands control to a newly built Quiz5 instead of returning
 * to whoever opened this window.
 */
public class Quiz4 extends JFrame{

	private static final long serialVersionUID = 1L;
	/**
	 * Created on the first getJContentPane call and reused afterwards.
	 */
	private JPanel jContentPane = null;
	private JLabel rtPergunta = null;
	/**
	 * The buttons share no ButtonGroup; every listener below writes the selected flags of its
	 * siblings itself.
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
	 * Background label, added to the panel last so it paints under everything else.
	 */
	private JLabel lbFundo = null;

	/**
	 * Creates the first option once with a wrong-answer listener; repeated calls return the same
	 * button and add no further listener.
	 */
	private JRadioButton getRdItem1() {
		if (rdItem1 == null) {
			rdItem1 = new JRadioButton();
			rdItem1.setBounds(new java.awt.Rectangle(20,118,21,21));
			rdItem1.addActionListener(new ActionListener() { public void actionPerformed(java.awt.event.ActionEvent e) {
			
				// Sibling fields are safe to read here because getJContentPane has created all
				// five buttons before the window is shown.
				rdItem1.setSelected(true);
				rdItem2.setSelected(false);
				rdItem3.setSelected(false);
				rdItem4.setSelected(false);
				
				String somErro = "sounds/boing.wav";
			    URL urlDoSom = getClass().getResource(somErro);
			    AudioClip clip = Applet.newAudioClip(urlDoSom);          
			    clip.play();
				
			    // Modal dialog: execution stops here until the user presses OK, with the error
			    // clip still playing.
			    JOptionPane.showMessageDialog(null, "A reposta correta é: Todas acima" , "Resposta errada", JOptionPane.ERROR_MESSAGE);
			    rdItem1.setSelected(false);
			    
			    // Quiz5 is constructed before this frame goes away, so the next window is ready to
			    // show immediately.
			    Quiz5 q5 = new Quiz5();
				// Releases this frame directly; EXIT_ON_CLOSE reacts only to a close from the
				// window itself, not to dispose.
				dispose();
				// Silences the clip once the dialog is gone so that it does not overlap the next
				// screen.
				clip.stop();
				q5.setVisible(true);
			}});
		}
		return rdItem1;
	}

	/**
	 * Wrong answer in the second row (y=188); same sound, dialog and hand-off as the first option.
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
		       
		       Quiz5 q5 = new Quiz5();
				dispose();
				clip.stop(); 		    	 
				q5.setVisible(true);		      
			}});
		}
		return rdItem2;
	}

	
	/**
	 * Wrong answer in the third row (y=258).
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
		       
		       Quiz5 q5= new Quiz5();
				dispose();
				clip.stop(); 		    	 
				q5.setVisible(true);		      
			}});
		}
		return rdItem3;
	}
	
	/**
	 * Wrong answer in the fourth row (y=328).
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
		       
		       Quiz5 q5 = new Quiz5();
				dispose();
				clip.stop(); 		    	 
				q5.setVisible(true);		      
			}});
		}
		return rdItem4;
	}
		
	/**
	 * The correct option, in the fifth row (y=398): it plays applause and an information dialog,
	 * clears all four other buttons plus itself, and then moves on to Quiz5 like the rest.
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
		       
		       Quiz5 q5 = new Quiz5();
				dispose();
				clip.stop(); 		    	 
				q5.setVisible(true);		  
			}});
		}
		return rdItem5;
	}
	
	/**
	 * Builds the complete window; the caller only needs to call setVisible(true).
	 */
	public Quiz4() {
		super();
		initialize();
	}

	private void initialize() {
		this.setSize(700, 500);
		// A title-bar close exits the whole application rather than advancing the quiz.
		this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		this.setContentPane(getJContentPane());
		this.setTitle("Quiz");
		// Runs after setSize so that the window is centered using its final dimensions.
		this.setLocationRelativeTo(null);
		this.setResizable(false);
	}

	/**
	 * Lays out every component at fixed pixel bounds on first call; later calls return the cached
	 * panel.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			URL urlFundo = getClass().getResource("images/fundo_quiz1.png");
			ImageIcon imFundo = new ImageIcon(urlFundo);
			lbFundo = new JLabel(imFundo);
			lbFundo.setBounds(new java.awt.Rectangle(0,0,695,470));
					
			lbItem1 = new JLabel();
			// This label is 541 pixels wide so that its long text fits; starting at x=90 it ends
			// at x=631, inside the 695-pixel background.
			lbItem1.setBounds(new java.awt.Rectangle(90,116,541,24));
			lbItem1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem1.setText("Nos proteger do sol (com protetor solar, boné, evitar sol forte)");
			lbItem2 = new JLabel();
			lbItem2.setBounds(new java.awt.Rectangle(90,186,142,24));
			lbItem2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem2.setText("Não usar drogas");
			lbItem3 = new JLabel();
			lbItem3.setBounds(new java.awt.Rectangle(90,256,267,24));
			lbItem3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem3.setText("Ter uma alimentação saudável");
			lbItem4 = new JLabel();
			lbItem4.setBounds(new java.awt.Rectangle(90,326,163,24));
			lbItem4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem4.setText("Praticar exercícios");
			lbItem5 = new JLabel();
			lbItem5.setBounds(new java.awt.Rectangle(90,396,110,24));
			lbItem5.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			lbItem5.setText("Todas acima");
			rtPergunta = new JLabel();
			// Question text starts at y=46, above the first answer row at 116.
			rtPergunta.setBounds(new java.awt.Rectangle(10,46,394,24));
			rtPergunta.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
			rtPergunta.setText("Para diminuir o risco de ter câncer devemos:");
			jContentPane = new JPanel();
			// A null layout means that every component above must carry explicit bounds or it will
			// not be visible.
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
			// Swing draws earlier-added children on top, so this last-added background stays
			// underneath the question and options.
			jContentPane.add(lbFundo, null);
		}
		return jContentPane;
	}

}
