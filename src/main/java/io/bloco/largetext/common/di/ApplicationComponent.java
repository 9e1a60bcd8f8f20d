/*
 * Root Dagger component that exposes the three repositories, each cached per component, and builds
 * an ActivityComponent for every ActivityModule passed to plus.
 */
package io.bloco.largetext.common.di;

import dagger.Component;

import io.bloco.largetext.data.TextRepository;
import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.UserRepository;

@PerApplication
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
  UserRepository userRepository();
  ThemeRepository themeRepository();
  TextRepository textRepository();
  ActivityComponent plus(ActivityModule activityModule);
}
