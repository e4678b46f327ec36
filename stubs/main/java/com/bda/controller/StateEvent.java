// Stand-in for the MOGA controller SDK's state event, which nothing here reads.
package com.bda.controller;

public final class StateEvent
{
}
