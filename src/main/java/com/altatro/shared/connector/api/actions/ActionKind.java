/*
 * Four kinds of action: attack, check, load test and other.
 */
package com.altatro.shared.connector.api.actions;

public enum ActionKind {
  ATTACK,
  CHECK,
  LOAD_TEST,
  OTHER
}
