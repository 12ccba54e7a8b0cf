/*
 * Supplies the header values that AppInfoInterceptor sends; a null return makes it skip and log
 * that header.
 */
package br.com.miretec.webservice.appinfo;

public interface AppInfoProvider
{
  String country();
  String acceptLanguage();
  String browser();
  String medium();
  String platform();
  String appName();
  String packageName();
  String appBuild();
  String appVersion();
  String osVersion();
  String osName();
}
