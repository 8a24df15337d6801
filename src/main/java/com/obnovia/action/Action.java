/*
 * Declares a unit of work that init binds to an event and handle then runs.
 */
package com.obnovia.action;

import com.obnovia.event.Event;
import com.obnovia.exception.ActionException;
import com.obnovia.exception.FailureException;

public interface Action
{

  public boolean handle() throws ActionException;
  
  public void init(Event event) throws FailureException;
  
}
