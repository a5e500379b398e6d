# The console's own script: GameConsole runs it when the interpreter is set, with the console
# bound as c. hello() runs once, __init__() each time an interpreter is set.

def hello():
    c.echo("Developer console: back-quote opens and closes it", "gre")

def __init__():
    # The Java classes that console commands use, reachable by name.
    global Tool, Options, Player, AnimatedSplashGameState
    from pl.weldalia.adb.util import Tool, Options
    from com.belsator.javagamebook.tilegame.sprites import Player
    from com.belsator.javagamebook.state import AnimatedSplashGameState
