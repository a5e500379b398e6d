# The main menu that MenuGameState draws: the title over the background and four buttons on the
# full-screen frame's layered pane, shown while the menu draws and hidden when it is left.
# menuGameState, graphics, gameManager and gameStateManager are bound by the game.
from java.awt.event import ActionListener
from java.io import File
from java.lang import ProcessBuilder, System
from javax.swing import ImageIcon, JButton

class MainMenu(ActionListener):
    def __init__(self):
        self.buttons = None

    def makeButton(self, image, y):
        button = JButton(ImageIcon(image))
        button.setFocusable(False)
        button.addActionListener(self)
        button.setSize(button.getPreferredSize())
        button.setLocation((800 - button.getWidth()) / 2, y)
        gameManager.screen.getFullScreenWindow().getLayeredPane().add(button)
        return button

    def draw(self):
        graphics.drawImage(menuGameState.titleImage, 200, 60, None)
        if self.buttons is None:
            self.play = self.makeButton(menuGameState.playImage, 220)
            self.xray = self.makeButton(menuGameState.xrayImage, 300)
            self.question = self.makeButton(menuGameState.questionImage, 380)
            self.exit = self.makeButton(menuGameState.exitImage, 460)
            self.buttons = [self.play, self.xray, self.question, self.exit]
        self.show(True)

    def show(self, visible):
        for button in self.buttons:
            button.setVisible(visible)

    def actionPerformed(self, event):
        source = event.getSource()
        if menuGameState.compareJavaObj(source, self.question):
            # The quiz runs as its own program, so its exit does not end the game.
            java = File(System.getProperty("java.home"), "bin/java").getPath()
            ProcessBuilder([java, "-cp", System.getProperty("java.class.path"),
                            "com.belsator.javagamebook.tilegame.Quiz"]).inheritIO().start()
            return
        self.show(False)
        if menuGameState.compareJavaObj(source, self.play):
            menuGameState.deactivate()
        elif menuGameState.compareJavaObj(source, self.xray):
            gameStateManager.setState("xray")
        elif menuGameState.compareJavaObj(source, self.exit):
            gameStateManager.setDone(True)
