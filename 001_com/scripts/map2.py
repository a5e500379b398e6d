# Map 2's messages, in the format of map1.py.
MessagesSimple.attachMessagesEx(["1/false/Map 2: mind the shells/blue/3"])
MessagesSimple.attachTriggers([5])
