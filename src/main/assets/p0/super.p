super

false

300
300

0
4

0
0
10
10
false
1
1
1
0

0
0
300
300
false
1
1
1
0

false

false

false

point

0
0
0
0
false
1
1
1
0

0
0
0
0
false
1
1
1
0

0
0
8
8
false
1
1
1
0

false

false

false

false

false

false

3
1
0.6
0.2
1
0

0
0
1
1
false
1
1
1
0

false
false
false
true
false

particle.png
