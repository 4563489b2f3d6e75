package ru.draroza.mvi;

public final class R {
  private R() {
  }
}
