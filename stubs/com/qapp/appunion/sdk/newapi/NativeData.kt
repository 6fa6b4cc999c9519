// Stands in for the app-union ad SDK's native ad material (com.qapp.appunion.sdk.newapi.NativeData): the program
// only holds it in fields; the stand-in carries nothing.
package com.qapp.appunion.sdk.newapi

class NativeData
