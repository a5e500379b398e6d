# Map 1's messages: one entry per trigger column, as count/paused/text/color/seconds/...
# A paused entry stops the creatures until its sequence ends.
MessagesSimple.attachMessagesEx(["2/false/Welcome!/blue/3/Arrows walk, space jumps/yellow/3",
                                 "2/true/A robot ahead!/black/2/Stomp it from above/black/2"])
MessagesSimple.attachTriggers([5, 22])
