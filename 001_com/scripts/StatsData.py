# Loaded by Stats before it binds itself as stats, so the helper looks stats up when it runs.

def showStats():
    d = stats.data
    c.echo("deaths: %d, kills: %d, souls: %d" % (d.getTotalDeaths(), d.getTotalKilledMonsters(), d.getTotalSouls()))
