package com.valmevan;

/** Nothing of what this screen shows is known: it is the plainest screen that opens. */
public class ResultScren extends ClubScreen {
}
